/*
 * Completes one order-history page request for the order-history fragment, in refresh or load-more
 * mode as fixed at construction. Every outcome first clears the loading flag and ends the matching
 * indicator. A failure always shows the empty-state view, plus an error dialog unless the call was
 * cancelled. A success with a body advances the page counter. A refresh then replaces the
 * adapter's items, while load-more appends them. A server error flag either shows the empty state
 * or disables further loading, and then shows the server's message.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;

import com.lorneto.tajsoft.connections.response.CardOrderListResponse;
import com.lorneto.tajsoft.util.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrderHistoryCallback implements Callback<CardOrderListResponse> {

    final fragmentOrderHistory history;
    final boolean isRefresh;

    OrderHistoryCallback(fragmentOrderHistory fragment, boolean refresh){
        this.history = fragment;
        this.isRefresh = refresh;
    }

    @Override
    public void onFailure(Call<CardOrderListResponse> call, Throwable t) {
        history.loading = false;
        if(isRefresh){
            history.rvItems.refreshComplete();
        } else {
            history.rvItems.loadMoreComplete();
        }
        history.prgLoadingItem.setVisibility(View.GONE);
        history.liNoItem.setVisibility(View.VISIBLE);
        if(!(call.isCanceled())){
            DialogHelper.showErrorDialog(history.getActivity(), t.getMessage());
        }
    }

    @Override
    public void onResponse(Call<CardOrderListResponse> call, Response<CardOrderListResponse> response) {
        history.loading = false;
        if(isRefresh){
            history.rvItems.refreshComplete();
        } else {
            history.rvItems.loadMoreComplete();
        }
        CardOrderListResponse resp = response.body();
        // A null body returns after the indicators are reset, but it leaves the spinner visible
        // and the page unchanged.
        if(resp == null) return;
        history.page++;
        history.prgLoadingItem.setVisibility(View.GONE);
        if(!resp.error){
            if(resp.getItems().size() == 0 && history.historyAdapter.getItemCount() == 0){
                history.liNoItem.setVisibility(View.VISIBLE);
            } else {
                if(isRefresh){
                    history.historyAdapter.setItems(resp.getItems());
                } else {
                    history.historyAdapter.addItems(resp.getItems());
                }
            }
        } else {
            if(history.historyAdapter.getItemCount() == 0){
                history.liNoItem.setVisibility(View.VISIBLE);
            } else {
                // With items already shown, an error turns off load-more, so scrolling to the end
                // stops requesting further pages.
                history.rvItems.setLoadingMoreEnabled(false);
            }
            DialogHelper.showErrorDialog(history.getActivity(), resp.message);
        }
    }
}
