/*
 * Retrofit callback for the name and email update sent by ProfileUpdateDialog. A failure, null
 * body or server error hides the spinner and check mark and shows the form again with a toast, so
 * the user can retry. Success replaces the app's current user with what the session helper returns
 * for the new profile, then lets the dialog show its success state.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;
import android.widget.Toast;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.connections.response.LoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class ProfileUpdateCallback implements Callback<LoginResponse> {
    final ProfileUpdateDialog dialog;

    ProfileUpdateCallback(ProfileUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        // These lines undo what submitProfile set, bringing the form back.
        dialog.loadingBar.setVisibility(View.GONE);
        dialog.checkIcon.setVisibility(View.GONE);
        dialog.formLayout.setVisibility(View.VISIBLE);
        t.printStackTrace();
        // The dialog cancels the call on cancel and dismiss; that path still resets the views but
        // shows no toast.
        if (!call.isCanceled()) {
            Toast.makeText(dialog.getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        if (response.body() == null) {
            // A null body, as for non-2xx replies, takes the same path as a transport failure.
            onFailure(call, new HttpException(response));
            return;
        }
        LoginResponse result = response.body();
        if (!result.error) {
            // CurrentUser is replaced with what setProfile returns, before showSuccess starts the
            // dismiss countdown.
            MyApplication.currentUser = MyApplication.sessionHelper.setProfile(result.profile);
            dialog.showSuccess();
        } else {
            // The server's message is toasted and the form restored, leaving the typed values in
            // place for another try.
            Toast.makeText(dialog.getActivity(), result.message, Toast.LENGTH_SHORT).show();
            dialog.loadingBar.setVisibility(View.GONE);
            dialog.checkIcon.setVisibility(View.GONE);
            dialog.formLayout.setVisibility(View.VISIBLE);
        }
    }
}
