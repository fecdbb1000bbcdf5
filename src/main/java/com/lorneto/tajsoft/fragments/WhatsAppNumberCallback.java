/*
 * Handles a reply for fragmentFeedback that carries a value in its message field. Both outcomes
 * dismiss loadingDialog when it is added. A successful response stores the message text in the
 * fragment's phoneNumber. A failed call toasts the throwable's message unless the call was
 * cancelled.
 */
package com.lorneto.tajsoft.fragments;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import com.lorneto.tajsoft.connections.response.BaseResponse;
import com.lorneto.tajsoft.util.AppUtils;

class WhatsAppNumberCallback implements Callback<BaseResponse> {
    private final fragmentFeedback feedback;

    WhatsAppNumberCallback(fragmentFeedback feedback) {
        this.feedback = feedback;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // dismiss may throw even when the dialog is added; the exception is printed and swallowed
        // so the toast still follows.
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
            // A null body becomes an HttpException, so the dialog is dismissed and the failure is
            // reported through onFailure.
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
        // An error response shows nothing and leaves phoneNumber at its previous value.
        if (!response.error) {
            feedback.phoneNumber = response.message;
        }
    }
}
