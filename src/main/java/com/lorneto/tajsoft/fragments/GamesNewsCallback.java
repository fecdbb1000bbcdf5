/*
 * Handles one page of fragmentGamesNews. It first clears loading and stops the XRecyclerView
 * indicator chosen by refresh. For a non-null body it then advances page, hides the progress view,
 * and replaces the news on refresh or appends it otherwise. An empty result shows liNoItem only
 * while the adapter is empty. An error response shows the placeholder if the list is empty or else
 * turns off load-more, and in both cases shows the message.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;

import retrofit2.Call;
import retrofit2.Response;

import com.lorneto.tajsoft.connections.response.NewsListResponse;
import com.lorneto.tajsoft.util.DialogHelper;

class GamesNewsCallback implements retrofit2.Callback<NewsListResponse> {
    final fragmentGamesNews news;
    private final boolean refresh;

    GamesNewsCallback(fragmentGamesNews news, boolean refresh) {
        this.news = news;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(Call<NewsListResponse> call, Throwable t) {
        news.loading = false;
        if(refresh)
            news.rvItems.refreshComplete();
        else news.rvItems.loadMoreComplete();
        news.prgLoadingItem.setVisibility(View.GONE);

        news.liNoItem.setVisibility(View.VISIBLE);
        if (call.isCanceled()) return;
        DialogHelper.showErrorDialog(news.getActivity(),  t.getMessage());
    }

    @Override
    public void onResponse(Call<NewsListResponse> call, Response<NewsListResponse> res) {
        // There is no null-body redirect here. The flag and indicator are reset before the body
        // check, so a null body returns with page and the progress view unchanged.
        news.loading = false;
        if(refresh)
            news.rvItems.refreshComplete();
        else news.rvItems.loadMoreComplete();

        final NewsListResponse response = res.body();
        if(response == null) return;
        // page advances on error responses too.
        news.page++;

        news.prgLoadingItem.setVisibility(View.GONE);

        if (!response.error) {
            // An empty page while items are listed falls to the later branches, so an empty
            // refresh passes an empty list to setNews.
            if (response.getItems().size() == 0 && news.adapter.getItemCount() == 0) {
                news.liNoItem.setVisibility(View.VISIBLE);
            } else if(refresh) {
                news.adapter.setNews(response.getItems());
            } else {
                news.adapter.addNews(response.getItems());
            }
        }
        else {
            if (news.adapter.getItemCount() == 0) {
                news.liNoItem.setVisibility(View.VISIBLE);
            } else
                news.rvItems.setLoadingMoreEnabled(false);
            DialogHelper.showErrorDialog(news.getActivity(),  response.message);
        }
    }
}
