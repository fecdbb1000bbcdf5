/*
 * Handles a code resend on the OTP verification screen. Both paths close the loading dialog if it
 * is added. A reply without an error calls showCountDown, and an error reply shows its message. A
 * failed call shows an error dialog unless it was cancelled.
 */
package com.lorneto.tajsoft;

import com.lorneto.tajsoft.connections.response.BaseResponse;
import com.lorneto.tajsoft.util.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OtpResendCallback implements Callback<BaseResponse>
{
    final activityOtpVerification verificationActivity;

    OtpResendCallback(activityOtpVerification verificationActivity)
    {
        this.verificationActivity = verificationActivity;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t)
    {
        // Close loading dialog if open
        if (verificationActivity.loadingDialog.isAdded())
        {
            try { verificationActivity.loadingDialog.dismiss(); }
            catch (Exception ex) { ex.printStackTrace(); }
        }

        // Show message if call isn't canceled
        if (!call.isCanceled())
            DialogHelper.showErrorDialog(verificationActivity.activity, t.getMessage());
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
    {
        // Close loading dialog if open
        if (verificationActivity.loadingDialog.isAdded())
        {
            try { verificationActivity.loadingDialog.dismiss(); }
            catch (Exception ex) { ex.printStackTrace(); }
        }

        // A null body is not sent to onFailure. After the dialog closes, no countdown starts and
        // no message is shown.
        BaseResponse resp = response.body();
        if (resp != null)
            if (!resp.error)
            {
                verificationActivity.showCountDown();
            }
            else
                DialogHelper.showErrorDialog(verificationActivity.activity, resp.message);

    }
}
