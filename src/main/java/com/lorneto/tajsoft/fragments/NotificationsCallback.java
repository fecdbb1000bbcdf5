/*
 * Completes one notifications page request for the notifications fragment, in refresh or load-more
 * mode as fixed at construction. Both outcomes clear the fragment's loading flag, end the matching
 * pull or load-more indicator and hide the progress spinner. A response without a body is routed
 * through onFailure as an HttpException. A successful page appends its items to the adapter and
 * stores the page number the server sent back. The empty-state view appears only when the adapter
 * holds no items; otherwise the list is shown.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;

import com.lorneto.tajsoft.connections.response.NotificationListResponse;
import com.lorneto.tajsoft.util.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class NotificationsCallback implements Callback<NotificationListResponse> {

    final fragmentNotifications notifications;
    final boolean isRefresh;

    NotificationsCallback(fragmentNotifications fragment, boolean refresh){
        this.notifications = fragment;
        this.isRefresh = refresh;
    }

    @Override
    public void onFailure(Call<NotificationListResponse> call, Throwable t) {
        notifications.loading = false;
        if(isRefresh){
            notifications.rvItems.refreshComplete();
        } else {
            notifications.rvItems.loadMoreComplete();
        }
        notifications.prgLoadingItem.setVisibility(View.GONE);
        if(notifications.adapter.getItemCount() == 0){
            notifications.liNoItem.setVisibility(View.VISIBLE);
            // A cancelled call skips the error dialog, so the user is alerted only to real
            // failures that leave the list empty.
            if(!(call.isCanceled())){
                DialogHelper.showErrorDialog(notifications.getActivity(), t.getMessage());
            }
        } else {
            notifications.rvItems.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Call<NotificationListResponse> call, Response<NotificationListResponse> response) {
        if (response.body() == null) {
            // Routing through onFailure keeps the flag, indicator and empty-state handling in one
            // place.
            onFailure(call, new HttpException(response));
            return;
        }
        notifications.loading = false;
        if(isRefresh){
            notifications.rvItems.refreshComplete();
        } else {
            notifications.rvItems.loadMoreComplete();
        }
        NotificationListResponse resp = response.body();
        // The page counter takes the server's value rather than being incremented here.
        notifications.page = resp.page;
        notifications.prgLoadingItem.setVisibility(View.GONE);
        if(!resp.error){
            if(resp.items.size() != 0){
                notifications.adapter.addItems(resp.items);
            } else if(notifications.adapter.getItemCount() == 0){
                notifications.liNoItem.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            // An error flag shows no dialog here; items already loaded stay visible.
            if(notifications.adapter.getItemCount() == 0) {
                notifications.liNoItem.setVisibility(View.VISIBLE);
                return;
            }
        }
        notifications.rvItems.setVisibility(View.VISIBLE);
    }
}
