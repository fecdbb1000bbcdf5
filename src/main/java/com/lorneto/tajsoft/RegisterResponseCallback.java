/*
 * Handles the reply to the registration request. Once the loading dialog is closed, success hands
 * the form's phone, name, email, password and confirmation to the OTP verification screen as
 * extras and closes the form, while a server error shows its message. The values are held in final
 * fields from construction, so the extras match what was sent with the request.
 */
package com.lorneto.tajsoft;

import android.content.Intent;

import com.lorneto.tajsoft.connections.response.LoginResponse;
import com.lorneto.tajsoft.connections.response.BaseResponse;
import com.lorneto.tajsoft.util.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RegisterResponseCallback implements Callback<LoginResponse> {
    final String phone, name, email, password, passConfirm;
    final activityRegister activity;

    RegisterResponseCallback(activityRegister activity, String phone, String name, String email, String password, String passConfirm) {
        this.activity = activity;
        this.phone = phone;
        this.name = name;
        this.email = email;
        this.password = password;
        this.passConfirm = passConfirm;
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        // isAdded skips dismissing a dialog fragment that is not attached; any exception from
        // dismiss is printed and ignored, so the error dialog still shows.
        if (activity.loadingDialog.isAdded()) {
            try {
                activity.loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A cancelled call only closes the loading dialog and shows no error.
        if (!call.isCanceled())
            DialogHelper.showErrorDialog(activity.activity, t.getMessage());
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        if (activity.loadingDialog.isAdded()) {
            try {
                activity.loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The LoginResponse is read through its BaseResponse type, since only error and message
        // are used here.
        BaseResponse pres = response.body();
        // A null body, as Retrofit gives for a non-2xx status, leaves the user on the form with no
        // message.
        if (pres != null) {
            if (!pres.error) {
                // The five extra keys below are how the form's values reach the OTP screen; the
                // key names here must match the names used where those extras are read.
                Intent mi = new Intent(activity.getApplicationContext(), activityOtpVerification.class);
                mi.putExtra("phone", phone);
                mi.putExtra("name", name);
                mi.putExtra("email", email);
                mi.putExtra("password", password);
                mi.putExtra("passConfirm", passConfirm);
                activity.startActivity(mi);
                activity.finish();
            } else
                DialogHelper.showErrorDialog(activity.activity, pres.message);
        }
    }
}
