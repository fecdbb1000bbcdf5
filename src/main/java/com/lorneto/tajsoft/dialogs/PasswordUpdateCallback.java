/*
 * Handles the result of a password update for PasswordUpdateDialog, and a null body goes to
 * onFailure through an HttpException. When the body's error flag is false, the returned profile is
 * stored with sessionHelper.setProfile. Its result goes into MyApplication.currentUser before
 * showSuccess runs.
 */
package com.lorneto.tajsoft.dialogs;

import android.view.View;
import android.widget.Toast;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.connections.response.LoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class PasswordUpdateCallback implements Callback<LoginResponse> {


    final PasswordUpdateDialog dialog;

    PasswordUpdateCallback(PasswordUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        LoginResponse login_response = response.body();
        if (!login_response.error) {
            // currentUser is a static field of MyApplication, so this assignment changes the user
            // that every other reader of that field sees.
            MyApplication.currentUser = MyApplication.sessionHelper.setProfile(login_response.profile);
            dialog.showSuccess();
        }
        else {

            // The server message is shown only on this error path; a success shows no toast here.
            Toast.makeText(dialog.getActivity(), login_response.message, Toast.LENGTH_SHORT).show();
            dialog.loadingProgress.setVisibility(View.GONE);
            dialog.checkIcon.setVisibility(View.GONE);
            dialog.formLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        dialog.loadingProgress.setVisibility(View.GONE);
        dialog.checkIcon.setVisibility(View.GONE);
        dialog.formLayout.setVisibility(View.VISIBLE);
        t.printStackTrace();
        // Cancelled calls restore the form without a toast.
        if(!call.isCanceled())
        {
            Toast.makeText(dialog.getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }
}
