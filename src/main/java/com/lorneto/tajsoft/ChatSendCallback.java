/*
 * Completes the sending of one chat message. toggleSendingProgress runs once per outcome, and a
 * reply without a body goes through onFailure. A successful reply adds the sent text locally as a
 * ChatReply with the few-moments-ago label, hides the keyboard and clears etReplay. An error flag
 * in the body shows no dialog.
 */
package com.lorneto.tajsoft;

import com.lorneto.tajsoft.connections.response.BaseResponse;
import com.lorneto.tajsoft.model.ChatReply;
import com.lorneto.tajsoft.util.AppUtils;
import com.lorneto.tajsoft.util.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class ChatSendCallback implements Callback<BaseResponse>
{
    final activityChat chatActivity;
    /**
     * The text that was sent. It is kept so it can be added to the list once the server accepts
     * it.
     */
    final String message;

    ChatSendCallback(activityChat chatActivity, String message)
    {
        this.chatActivity = chatActivity;
        this.message = message;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t)
    {
        chatActivity.toggleSendingProgress();
        if (!call.isCanceled())
            DialogHelper.showErrorDialog(chatActivity.activity, t.getMessage());
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
    {
        if (response.body() == null)
        {
            onFailure(call, new HttpException(response));
            return;
        }
        chatActivity.toggleSendingProgress();
        //noinspection ConstantConditions
        if (!response.body().error)
        {
            activityChat.chatAdapter.addMessage(new ChatReply(message, chatActivity.getString(R.string.few_moments_ago), true));
            AppUtils.alwaysHideSoftInput(chatActivity.activity);
            chatActivity.etReplay.setText("");
        }
    }
}
