/*
 * Handles the reply to a request to resend the verification code during a phone change. Both paths
 * close the loading dialog if it is added. A reply without an error restarts the countdown through
 * startCountDown. An error reply, or a failed call that was not cancelled, shows an error dialog.
 */
package com.lorneto.tajsoft;

import com.lorneto.tajsoft.connections.response.BaseResponse;
import com.lorneto.tajsoft.util.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChangePhoneResendCallback implements Callback<BaseResponse>
{
    final activityChangePhoneOtpVerification verificationActivity;

    ChangePhoneResendCallback(activityChangePhoneOtpVerification verificationActivity)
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

        // A null body is not sent to onFailure. Once the dialog is closed nothing more happens: no
        // countdown restarts and no message is shown.
        BaseResponse resp = response.body();
        if (resp != null)
            if (!resp.error)
                verificationActivity.startCountDown();
            else
                DialogHelper.showErrorDialog(verificationActivity.activity, resp.message);

    }
}
