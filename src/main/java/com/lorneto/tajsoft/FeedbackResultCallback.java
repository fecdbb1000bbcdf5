/*
 * Handles the server's reply to a feedback submission. It first closes the activity's loading
 * dialog. On success it confirms the send and clears the description field; otherwise it shows the
 * server's message or the transport error as a toast.
 */
package com.lorneto.tajsoft;

import android.widget.Toast;

import com.lorneto.tajsoft.connections.response.BaseResponse;
import com.lorneto.tajsoft.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class FeedbackResultCallback implements Callback<BaseResponse> {
    final activityFeedback feedback;

    FeedbackResultCallback(activityFeedback activity) {
        this.feedback = activity;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        if (feedback.loadingDialog.isAdded())
            try {
                feedback.loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        // A cancelled call is not reported to the user, but the dialog has already been closed
        // above.
        if (call.isCanceled())
            return;
        AppUtils.showToast(feedback, "" + t.getMessage());
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // A missing body, as on non-2xx responses, is wrapped in HttpException and routed through
        // onFailure, so the toast shows the HTTP status instead of the feedback result.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        if (feedback.loadingDialog.isAdded())
            try {
                feedback.loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        BaseResponse result = response.body();
        if (!result.error) {
            Toast.makeText(feedback, feedback.getString(R.string.feedback_sent), Toast.LENGTH_SHORT).show();
            feedback.etDescription.setText("");
        } else
            Toast.makeText(feedback, result.message, Toast.LENGTH_SHORT).show();
    }
}
