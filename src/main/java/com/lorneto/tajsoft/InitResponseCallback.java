/*
 * Handles the Retrofit reply to the startup login check and picks where the app goes next: a
 * forced-update screen, the main screen, a restart through doLogin, or an error dialog with the
 * button row shown again. Success stores the returned profile both in the static
 * MyApplication.currentUser and in sessionHelper, which is where the main screen's user comes
 * from. A cancelled call also goes to the main screen, using the profile already held by
 * sessionHelper.
 */
package com.lorneto.tajsoft;

import android.content.Intent;
import android.view.View;

import com.lorneto.tajsoft.connections.response.LoginResponse;
import com.lorneto.tajsoft.model.AccountProfile;
import com.lorneto.tajsoft.util.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InitResponseCallback implements Callback<LoginResponse> {
    final activityInit activity;

    InitResponseCallback(activityInit activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        // Only a call that was not cancelled shows the dialog; the "" + prefix turns a null
        // message into the text "null" instead of passing null on.
        if (!call.isCanceled()) {
            DialogHelper.showErrorDialog(activity.activity, "" + t.getMessage());
        } else {
            MyApplication.currentUser = MyApplication.sessionHelper.getProfile();
            Intent mi = new Intent(activity.getApplicationContext(), activityMain.class);
            mi.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(mi);
            activity.finish();
        }
        // Runs after both branches, so the spinner is hidden and the buttons come back even after
        // the main screen has been started.
        activity.prgLoading.setVisibility(View.GONE);
        activity.llButtons.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        LoginResponse pres = response.body();
        // A null body, as Retrofit gives for a non-2xx status, only restores the buttons and shows
        // no message.
        if (pres == null) {
            activity.prgLoading.setVisibility(View.GONE);
            activity.llButtons.setVisibility(View.VISIBLE);
            return;
        }
        // The server asks for a newer app version
        if (pres.version > 2) {
            Intent intent = new Intent(activity.getApplicationContext(), activityForceUpdate.class);
            // The extras carry the built-in version 2 and the server's value; for example, a reply
            // version of 3 sends oldVersion 2 and newVersion 3.
            intent.putExtra("oldVersion", 2);
            intent.putExtra("newVersion", pres.version);
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        if (!pres.error) {
            // The chained assignment makes the local profile and MyApplication.currentUser the
            // same object before it is saved to the session.
            AccountProfile profile = MyApplication.currentUser = pres.profile;
            MyApplication.sessionHelper.setProfile(profile);
            Intent mi = new Intent(activity.getApplicationContext(), activityMain.class);
            // NEW_TASK with CLEAR_TASK clears the existing task, so the init screen and anything
            // under it are gone and back from the main screen does not return here.
            mi.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(mi);
            activity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
            activity.finish();
        } else {
            // When the server says the user must log in or register, no message is shown and the
            // flow goes straight on to doLogin.
            if (pres.needLogin || pres.needRegistering)
                activity.doLogin();
            else {
                activity.prgLoading.setVisibility(View.GONE);
                activity.llButtons.setVisibility(View.VISIBLE);
                DialogHelper.showErrorDialog(activity.activity, pres.message);
            }
        }
    }
}
