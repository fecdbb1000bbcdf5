package com.lorneto.tajsoft;

import android.content.Intent;

import com.lorneto.tajsoft.connections.response.LoginResponse;
import com.lorneto.tajsoft.util.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Verifies the phone change code. Success replaces the stored profile and leaves this screen.
 */
class ChangePhoneVerifyCallback implements Callback<LoginResponse>
{
    final activityChangePhoneOtpVerification verificationActivity;

    ChangePhoneVerifyCallback(activityChangePhoneOtpVerification verificationActivity)
    {
        this.verificationActivity = verificationActivity;
    }
    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t)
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
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response)
    {
        if (response.body() == null)
        {
            onFailure(call, new HttpException(response));
            return;
        }
        // Close loading dialog if open
        if (verificationActivity.loadingDialog.isAdded())
        {
            try { verificationActivity.loadingDialog.dismiss(); }
            catch (Exception ex) { ex.printStackTrace(); }
        }

        //noinspection ConstantConditions
        LoginResponse resp = response.body();
        // Order on success: the profile goes to the session helper, setLoggedIn(true) is called on it, and
        // then the profile becomes the current user, all before onBackPressed.
        if (!resp.error)
        {
            // Save user to session helper
            MyApplication.sessionHelper.setProfile(resp.profile);
            MyApplication.sessionHelper.setLoggedIn(true);
            // Set current user
            MyApplication.setCurrentUser(resp.profile);

            // Leaves only after the current user is updated, so the previous screen resumes with
            // the new profile in place.
            verificationActivity.onBackPressed();
        }
        else
        {
            // needLogin opens registration on top of this screen without finishing it. Any other
            // error only shows the server message.
            if (!resp.needLogin)
            {
                // Display error message
                DialogHelper.showErrorDialog(verificationActivity.activity, resp.message);
            }
            else
            {
                Intent intent = new Intent(verificationActivity.getApplicationContext(), activityRegister.class);
                verificationActivity.startActivity(intent);
            }
        }
    }
}
