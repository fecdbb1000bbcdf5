/*
 * Fills the chat screen once a page of replies has loaded. toggleLoadingProgress runs exactly once
 * on each path, because a reply without a body reaches the toggle only through onFailure and then
 * returns. On success resp.items are handed to the chatAdapter held on the activityChat class and
 * the keyboard is hidden. An error reply shows its message.
 */
package com.lorneto.tajsoft;

import com.lorneto.tajsoft.connections.response.PagedRepliesResponse;
import com.lorneto.tajsoft.util.AppUtils;
import com.lorneto.tajsoft.util.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class ChatLoadCallback implements Callback<PagedRepliesResponse>
{
    final activityChat chatActivity;

    ChatLoadCallback(activityChat chatActivity) { this.chatActivity = chatActivity; }

    @Override
    public void onFailure(Call<PagedRepliesResponse> call, Throwable t)
    {
        chatActivity.toggleLoadingProgress();
        if (!call.isCanceled())
            DialogHelper.showErrorDialog(chatActivity.activity, t.getMessage());
    }

    @Override
    public void onResponse(Call<PagedRepliesResponse> call, Response<PagedRepliesResponse> response)
    {
        if (response.body() == null)
        {
            onFailure(call, new HttpException(response));
            return;
        }
        chatActivity.toggleLoadingProgress();
        //noinspection ConstantConditions
        PagedRepliesResponse resp = response.body();
        if (!resp.error)
        {
            // setMessages receives the whole page of items from this reply.
            activityChat.chatAdapter.setMessages(resp.items);
            AppUtils.alwaysHideSoftInput(chatActivity.activity);
        }
        else
            DialogHelper.showErrorDialog(chatActivity.activity, resp.message);
    }
}
