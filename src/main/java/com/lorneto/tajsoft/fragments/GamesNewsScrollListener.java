package com.lorneto.tajsoft.fragments;

import com.lorneto.tajsoft.libs.xrecyclerview.XRecyclerView;

/**
 * Pull-to-refresh calls rvItems.refreshComplete before refresh(); load more only requests the next page.
 */
class GamesNewsScrollListener implements XRecyclerView.LoadingListener {
    final fragmentGamesNews news;

    GamesNewsScrollListener(fragmentGamesNews news) {
        this.news = news;
    }

    @Override
    public void onRefresh() {
        news.rvItems.refreshComplete();
        news.refresh();
    }

    @Override
    public void onLoadMore() {
        news.loadMore();
    }
}
