/*
 * Handles the reply to sending feedback from fragmentFeedback. Both outcomes dismiss loadingDialog
 * if it is added. A success toasts the feedback_sent string and clears etDescription, and an error
 * response toasts the server message. A failed call toasts the throwable's message unless the call
 * was cancelled.
 */
package com.lorneto.tajsoft.fragments;

import android.widget.Toast;

import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.connections.response.BaseResponse;
import com.lorneto.tajsoft.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class FeedbackSendCallback implements Callback<BaseResponse> {
    private final fragmentFeedback feedback;

    FeedbackSendCallback(fragmentFeedback feedback) {
        this.feedback = feedback;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // isAdded skips a dialog that is not attached. dismiss can still throw, and that exception
        // is printed and swallowed so the result below is still reported.
        if (feedback.loadingDialog.isAdded()) {
            try {
                feedback.loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (call.isCanceled()) return;
        AppUtils.showToast(feedback.getActivity(), "" + t.getMessage());
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> res) {
        if (res.body() == null) {
            // A null body becomes an HttpException and goes through onFailure, which dismisses the
            // dialog there.
            onFailure(call, new HttpException(res));
            return;
        }
        if (feedback.loadingDialog.isAdded()) {
            try {
                feedback.loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final BaseResponse response = res.body();
        if (!response.error) {
            Toast.makeText(feedback.getActivity(), feedback.getString(R.string.feedback_sent), Toast.LENGTH_SHORT).show();
            // The text is cleared only on success, so after an error the user keeps what they
            // typed for another try.
            feedback.etDescription.setText("");
        } else {
            Toast.makeText(feedback.getActivity(), response.message, Toast.LENGTH_SHORT).show();
        }
    }
}
