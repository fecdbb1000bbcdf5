/*
 * Handles the reply to the old registration form. The loading dialog is dismissed first in every
 * case. Success then opens the main screen, a server error shows its message, and a cancelled call
 * shows nothing.
 */
package com.lorneto.tajsoft;

import android.content.Intent;

import com.lorneto.tajsoft.connections.response.LoginResponse;
import com.lorneto.tajsoft.connections.response.BaseResponse;
import com.lorneto.tajsoft.util.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OldRegisterResponseCallback implements Callback<LoginResponse> {
    final activityRegisterOld activity;

    OldRegisterResponseCallback(activityRegisterOld activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        // isAdded skips dismissing a dialog fragment that is not attached; any exception from
        // dismiss, for example one thrown after the activity saved its state, is printed and
        // otherwise ignored.
        if (activity.loadingDialog.isAdded()) {
            try {
                activity.loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!call.isCanceled()) {
            DialogHelper.showErrorDialog(activity.activity, t.getMessage());
        }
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
        // A null body, as Retrofit gives for a non-2xx status, ends here with the dialog already
        // closed and no message shown.
        if (pres != null) {
            if (!pres.error) {
                Intent mi = new Intent(activity.getApplicationContext(), activityMain.class);
                // NEW_TASK with CLEAR_TOP closes any activities above an existing main screen, and
                // TASK_ON_HOME makes back from that task go to the home screen.
                mi.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                activity.startActivity(mi);
                activity.finish();
            } else
                DialogHelper.showErrorDialog(activity.activity, pres.message);
        }
    }
}
