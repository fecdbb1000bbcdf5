/*
 * Handles the reply to an OTP login request. On success it opens the verification screen with the
 * phone under the "phone" extra and finishes this screen. An error reply or a failure calls
 * setLoading(false) and shows a dialog, and a cancelled call shows none. A reply without a body
 * becomes an HttpException for onFailure.
 */
package com.lorneto.tajsoft;

import android.content.Intent;

import com.lorneto.tajsoft.connections.response.BaseResponse;
import com.lorneto.tajsoft.util.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class OtpLoginCallback implements Callback<BaseResponse>
{
    final activityOtpLogin loginActivity;
    /**
     * Holds the value passed as phonePin, which is forwarded to the verification screen.
     */
    final String phone;

    OtpLoginCallback(activityOtpLogin loginActivity, String phonePin)
    {
        this.loginActivity = loginActivity;
        this.phone = phonePin;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t)
    {
        loginActivity.setLoading(false);
        // Show message if call isn't canceled
        if (!call.isCanceled())
            DialogHelper.showErrorDialog(loginActivity.activity, t.getMessage());
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
    {
        if (response.body() == null)
        {
            onFailure(call, new HttpException(response));
            return;
        }
        //noinspection ConstantConditions
        BaseResponse base = response.body();
        // The success path never calls setLoading(false); finish() closes the screen instead.
        if (!base.error)
        {
            // Proceed to verification screen
            Intent intent = new Intent(loginActivity.getApplicationContext(), activityOtpVerification.class);
            intent.putExtra("phone", phone);
            loginActivity.startActivity(intent);
            loginActivity.finish();
        }
        else
        {
            loginActivity.setLoading(false);
            // Display error message
            DialogHelper.showErrorDialog(loginActivity.activity, base.message);
        }
    }
}
