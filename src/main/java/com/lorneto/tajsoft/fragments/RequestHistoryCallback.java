/*
 * Handles one fragmentRequestHistory page. Both outcomes clear isLoading, stop the XRecyclerView
 * indicator chosen by refresh, and hide the progress view. A successful page stores the server's
 * page number and appends its items to requestAdapter. The adapter's own item count, not a
 * separate counter, then decides whether liNoItem or rvItems is shown.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import com.lorneto.tajsoft.connections.response.PagedItemsResponse;
import com.lorneto.tajsoft.util.DialogHelper;

/**
 * Handles one request history page; items are always appended, refresh only picks refreshComplete or
 * loadMoreComplete.
 */
class RequestHistoryCallback implements Callback<PagedItemsResponse> {
    final fragmentRequestHistory history;
    private final boolean refresh;

    RequestHistoryCallback(fragmentRequestHistory history, boolean refresh) {
        this.history = history;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(Call<PagedItemsResponse> call, Throwable t) {
        history.isLoading = false;
        if(refresh)
            history.rvItems.refreshComplete();
        else history.rvItems.loadMoreComplete();
        history.prgLoadingItem.setVisibility(View.GONE);

        // With an empty adapter, a failure shows the placeholder and an error dialog unless the
        // call was cancelled. Once items are listed, it keeps rvItems visible and shows no dialog.
        if(history.requestAdapter.getItemCount() == 0) {
            history.liNoItem.setVisibility(View.VISIBLE);

            if (call.isCanceled()) return;
            DialogHelper.showErrorDialog(history.getActivity(), t.getMessage());
        } else {
            history.rvItems.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Call<PagedItemsResponse> call, Response<PagedItemsResponse> res) {
        if (res.body() == null) {
            // A null body becomes an HttpException and follows the failure path.
            onFailure(call, new HttpException(res));
            return;
        }
        history.isLoading = false;
        if (refresh)
            history.rvItems.refreshComplete();
        else history.rvItems.loadMoreComplete();

        final PagedItemsResponse response = res.body();

        // The server's page number is stored even when the response reports an error.
        history.page = response.page;
        history.prgLoadingItem.setVisibility(View.GONE);

        if (!response.error) {
            if (response.items.size() != 0) {
                history.requestAdapter.addItems(response.items);
            } else if (history.requestAdapter.getItemCount() == 0) {
                history.liNoItem.setVisibility(View.VISIBLE);
                return;
            }
        } else if (history.requestAdapter.getItemCount() == 0){
            history.liNoItem.setVisibility(View.VISIBLE);
            return;
        }
        // Reached for a non-empty page, or for an empty page or error after earlier items.
        history.rvItems.setVisibility(View.VISIBLE);
    }
}
