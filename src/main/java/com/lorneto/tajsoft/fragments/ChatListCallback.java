/*
 * Handles one fragmentChatList page. Both outcomes clear loading, stop the XRecyclerView indicator
 * chosen by refresh, and hide the progress view. A successful page takes its page number from the
 * response instead of counting up. It then appends the conversations and copies the adapter's
 * total into itemCount. That total then decides whether the liNoItem placeholder or rvItems is
 * shown.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import com.lorneto.tajsoft.connections.response.ChatListResponse;
import com.lorneto.tajsoft.util.DialogHelper;

/**
 * Handles one chat page; refresh only picks refreshComplete or loadMoreComplete, items are always appended.
 */
class ChatListCallback implements Callback<ChatListResponse> {
    final fragmentChatList chatList;
    private final boolean refresh;

    ChatListCallback(fragmentChatList list, boolean refresh) {
        chatList = list;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(Call<ChatListResponse> call, Throwable t) {
        chatList.loading = false;
        if(refresh)
            chatList.rvItems.refreshComplete();
        else chatList.rvItems.loadMoreComplete();
        chatList.prgLoadingItem.setVisibility(View.GONE);

        // With nothing loaded, a failure shows the placeholder and then an error dialog unless the
        // call was cancelled. With items already listed, it only keeps rvItems visible and shows
        // no dialog.
        if(chatList.itemCount == 0) {
            chatList.liNoItem.setVisibility(View.VISIBLE);

            if (call.isCanceled()) return;
            DialogHelper.showErrorDialog(chatList.getActivity(), t.getMessage());
        } else {
            chatList.rvItems.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Call<ChatListResponse> call, Response<ChatListResponse> res) {
        if (res.body() == null) {
            // A null body becomes an HttpException and is handled exactly like a network failure.
            onFailure(call, new HttpException(res));
            return;
        }
        chatList.loading = false;
        if (refresh)
            chatList.rvItems.refreshComplete();
        else chatList.rvItems.loadMoreComplete();

        final ChatListResponse response = res.body();

        // The server's page number is stored even when the response reports an error.
        chatList.page = response.page;
        chatList.prgLoadingItem.setVisibility(View.GONE);

        if (!response.error) {
            if (response.items.size() != 0) {
                chatList.adapter.addConversations(response.items);
                // itemCount is read back from the adapter after the append rather than incremented
                // by the page size, so it always matches what is listed.
                chatList.itemCount = chatList.adapter.getItemCount();
            } else if (chatList.itemCount == 0) {
                chatList.liNoItem.setVisibility(View.VISIBLE);
                return;
            }
        } else if (chatList.itemCount == 0){
            chatList.liNoItem.setVisibility(View.VISIBLE);
            return;
        }
        // Reached for a non-empty page, for an empty page after earlier items, or for an error
        // after earlier items.
        chatList.rvItems.setVisibility(View.VISIBLE);
    }
}
