/*
 * Handles the reply that supplies the feedback screen's WhatsApp number. It closes the loading
 * dialog and, on a successful reply, stores the response message as the activity's whatsAppNumber.
 */
package com.lorneto.tajsoft;

import com.lorneto.tajsoft.connections.response.BaseResponse;
import com.lorneto.tajsoft.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class WhatsAppNumberCallback implements Callback<BaseResponse> {

    final activityFeedback feedback;

    WhatsAppNumberCallback(activityFeedback activity) {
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
        if (call.isCanceled())
            return;
        AppUtils.showToast(feedback, "" + t.getMessage());
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // A null body becomes an HttpException failure, shown as a toast unless the call was
        // cancelled.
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
        // On an error reply nothing is shown, and whatsAppNumber keeps its previous value.
        if (!result.error) {
            feedback.whatsAppNumber = result.message;
        }
    }
}
