/*
 * Receives the OTP verification reply and always closes the loading dialog first. On success it
 * stores the returned profile in the session, marks the user logged in, publishes the profile as
 * the current user and starts activityMain in place of this screen. Transport failures and
 * server-side errors both appear in an error dialog, except for cancelled calls, which stay
 * silent.
 */
package com.lorneto.tajsoft;

import android.content.Intent;

import com.lorneto.tajsoft.connections.response.LoginResponse;
import com.lorneto.tajsoft.util.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class OtpVerificationCallback implements Callback<LoginResponse> {

    final activityOtpVerification verification;

    OtpVerificationCallback(activityOtpVerification activity) {
        this.verification = activity;
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        if (verification.loadingDialog.isAdded())
            try {
                verification.loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        if (call.isCanceled())
            return;
        DialogHelper.showErrorDialog(verification.activity, t.getMessage());
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        // A null body, as on non-2xx responses, goes through onFailure as an HttpException
        // carrying the HTTP status.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        if (verification.loadingDialog.isAdded())
            try {
                verification.loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        LoginResponse result = response.body();
        if (!result.error) {
            // Session and current user are set before activityMain is started, so both are in
            // place by the time it is created.
            MyApplication.sessionHelper.setProfile(result.profile);
            MyApplication.sessionHelper.setLoggedIn(true);
            MyApplication.setCurrentUser(result.profile);
            Intent intent = new Intent(verification.getApplicationContext(), activityMain.class);
            // CLEAR_TOP with NEW_TASK, plus the finish() below, keeps the OTP screen off the back
            // stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            verification.startActivity(intent);
            verification.finish();
        } else {
            DialogHelper.showErrorDialog(verification.activity, result.message);
        }
    }
}
