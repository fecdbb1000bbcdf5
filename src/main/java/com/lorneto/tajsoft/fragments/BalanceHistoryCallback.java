/*
 * Handles one page of the fragmentBalanceHistory transaction list; it is built with refresh true
 * for a reload and false for load-more. Both outcomes clear the loading flag, stop the
 * XRecyclerView indicator that matches refresh, and hide the progress view. A successful page
 * advances page, adds its size to loadedCount, and then replaces or appends the adapter items. The
 * liNoItem placeholder is shown only while loadedCount is still zero.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import com.lorneto.tajsoft.connections.response.TransactionListResponse;
import com.lorneto.tajsoft.util.DialogHelper;

class BalanceHistoryCallback implements Callback<TransactionListResponse> {
    private final fragmentBalanceHistory history;
    private final boolean refresh;

    BalanceHistoryCallback(fragmentBalanceHistory history, boolean refresh) {
        this.history = history;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(Call<TransactionListResponse> call, final Throwable t) {
        // The flag is cleared before any early return, so it never stays set after a failure.
        history.loading = false;

        if(refresh)
            history.rvItems.refreshComplete();
        else history.rvItems.loadMoreComplete();

        history.prgLoadingItem.setVisibility(View.GONE);

        if(history.loadedCount == 0) history.liNoItem.setVisibility(View.VISIBLE);

        // The trace and the placeholder also happen for cancelled calls; only the dialog is
        // skipped.
        t.printStackTrace();
        if (call.isCanceled()) return;
        DialogHelper.showErrorDialog(history.activity, "Error: " + t.getMessage());
    }

    @Override
    public void onResponse(Call<TransactionListResponse> call, Response<TransactionListResponse> res) {
        if (res.body() == null) {
            // A null body is sent through onFailure as an HttpException built from the response,
            // so the reset and dialog code exists only once.
            onFailure(call, new HttpException(res));
            return;
        }
        history.loading = false;

        if(refresh)
            history.rvItems.refreshComplete();
        else history.rvItems.loadMoreComplete();

        final TransactionListResponse response = res.body();

        // The page number moves before the error check, so an error response on page 3 still
        // leaves page at 4.
        history.page++;
        history.prgLoadingItem.setVisibility(View.GONE);

        if (!response.error) {
            // The count is added before the emptiness test, so an empty page adds 0 and then falls
            // through to the placeholder check.
            history.loadedCount  += response.getItems().size();
            if (response.getItems().size() != 0) {
                if (refresh)
                    history.adapter.setItems(response.getItems());
                else
                    history.adapter.appendItems(response.getItems());
                return;
            }
        } else if (history.loadedCount != 0){
            // An error after items have loaded leaves the list as it is and shows no message.
            return;
        }
        // Reached for an empty successful page, or an error before anything loaded; the
        // placeholder shows only while nothing has loaded.
        if (history.loadedCount == 0) history.liNoItem.setVisibility(View.VISIBLE);
    }
}
