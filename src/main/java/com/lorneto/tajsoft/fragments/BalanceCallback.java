/*
 * Handles the reply to a profile request made from the balance screen. A successful response
 * stores the returned AccountProfile in both MyApplication.currentUser and the session helper. A
 * response flagged needLogin logs the user out and restarts the task at the login screen. Any
 * other error response, or a failed call that was not cancelled, shows its message in a dialog.
 */
package com.lorneto.tajsoft.fragments;

import android.content.Intent;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.activityLogin;
import com.lorneto.tajsoft.connections.response.LoginResponse;
import com.lorneto.tajsoft.model.AccountProfile;
import com.lorneto.tajsoft.util.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BalanceCallback implements Callback<LoginResponse> {
    private final fragmentBalance balance;

    BalanceCallback(fragmentBalance balance) {
        this.balance = balance;
    }

    @Override
    public void onFailure(Call<LoginResponse> call, final Throwable t) {
        // Cancelled calls end silently, so cancelling the pending request when the screen goes
        // away raises no dialog.
        if (call.isCanceled())
            return;
        DialogHelper.showErrorDialog(balance.activity, "" + t.getMessage());
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> res) {
        final LoginResponse response = res.body();
        // Retrofit gives a null body for a non-2xx status, and that case returns here without any
        // feedback.
        if(response == null) return;
        if (!response.error) {
            AccountProfile profile = response.profile;
            MyApplication.currentUser = profile;
            MyApplication.sessionHelper.setProfile(profile);
        } else if (response.needLogin) {
            MyApplication.sessionHelper.logout();

            Intent intent = new Intent(balance.getActivity(), activityLogin.class);
            // NEW_TASK together with CLEAR_TASK drops every activity in the current task, so the
            // login screen starts a fresh stack. finish() then ends the host activity as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            balance.startActivity(intent);

            balance.getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
            balance.getActivity().finish();
        } else {
            DialogHelper.showErrorDialog(balance.activity, response.message);
        }
    }
}
