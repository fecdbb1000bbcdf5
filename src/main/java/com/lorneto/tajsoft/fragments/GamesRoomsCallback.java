/*
 * Handles one page of fragmentGamesRooms. It clears loading and stops the indicator chosen by
 * refresh before checking the body. A non-null body advances page, hides the progress view, and
 * replaces the rooms on refresh or appends them otherwise. An error response shows the placeholder
 * and the message only while the adapter is empty. Once rooms are listed, an error just turns off
 * load-more without a message.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;

import retrofit2.Call;
import retrofit2.Response;

import com.lorneto.tajsoft.connections.response.VoucherListResponse;
import com.lorneto.tajsoft.util.DialogHelper;

class GamesRoomsCallback implements retrofit2.Callback<VoucherListResponse> {
    final fragmentGamesRooms rooms;
    private final boolean refresh;

    GamesRoomsCallback(fragmentGamesRooms rooms, boolean refresh) {
        this.rooms = rooms;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(Call<VoucherListResponse> call, Throwable t) {
        rooms.loading = false;
        if(refresh)
            rooms.rvItems.refreshComplete();
        else rooms.rvItems.loadMoreComplete();
        rooms.prgLoadingItem.setVisibility(View.GONE);

        rooms.liNoItem.setVisibility(View.VISIBLE);
        if (call.isCanceled()) return;
        DialogHelper.showErrorDialog(rooms.getActivity(),  t.getMessage());
    }

    @Override
    public void onResponse(Call<VoucherListResponse> call, Response<VoucherListResponse> res) {
        rooms.loading = false;
        if(refresh)
            rooms.rvItems.refreshComplete();
        else rooms.rvItems.loadMoreComplete();

        final VoucherListResponse response = res.body();
        // A null body returns with page and the progress view unchanged; only the flag and
        // indicator have been reset.
        if(response == null) return;
        // page advances before the error check, so error responses also move it forward.
        rooms.page++;
        rooms.prgLoadingItem.setVisibility(View.GONE);

        if (!response.error) {
            // An empty page with rooms already listed goes on to setRooms or appendRooms with the
            // empty list.
            if (response.getItems().size() == 0 && rooms.adapter.getItemCount() == 0) {
                rooms.liNoItem.setVisibility(View.VISIBLE);
            } else if(refresh) {
                rooms.adapter.setRooms(response.getItems());
            } else {
                rooms.adapter.appendRooms(response.getItems());
            }
        }
        else if (rooms.adapter.getItemCount() == 0) {
            rooms.liNoItem.setVisibility(View.VISIBLE);
            DialogHelper.showErrorDialog(rooms.getActivity(),  response.message);
        } else {
            rooms.rvItems.setLoadingMoreEnabled(false);
        }
    }
}
