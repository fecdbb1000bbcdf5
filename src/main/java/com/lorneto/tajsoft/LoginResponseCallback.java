/*
 * Processes the login reply for the phone-number login screen. On success it saves the profile and
 * the logged-in flag in sessionHelper, sets the process-wide current user, registers that user's
 * id with Intercom and opens the main screen. If the server says the number still needs
 * registering, it opens registration with the phone number carried over. Any other server error
 * ends loading and shows the server's message.
 */
package com.lorneto.tajsoft;

import android.content.Intent;

import com.lorneto.tajsoft.connections.response.LoginResponse;
import com.lorneto.tajsoft.util.DialogHelper;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.identity.Registration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class LoginResponseCallback implements Callback<LoginResponse> {
    final String phone;
    final activityLogin activity;

    LoginResponseCallback(activityLogin activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        activity.setLoading(false);
        // Loading is cleared on every failure, but a cancelled call gets no dialog.
        if (!call.isCanceled()) {
            DialogHelper.showErrorDialog(activity.activity, t.getMessage());
        }
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        if (response.body() == null) {
            // A null body is passed through onFailure as an HttpException, so it gets the same
            // loading reset and error dialog as a network failure.
            onFailure(call, new HttpException(response));
            return;
        }
        LoginResponse pres = response.body();
        if (!pres.error) {
            MyApplication.sessionHelper.setProfile(pres.profile);
            MyApplication.sessionHelper.setLoggedIn(true);
            MyApplication.setCurrentUser(pres.profile);

            // The id is read back through getCurrentUser, which returns the profile set just
            // above; the "" + turns the numeric id into the string Intercom expects.
            Registration registration = Registration.create().withUserId("" + MyApplication.getCurrentUser().getUserId());
            Intercom.client().registerIdentifiedUser(registration);

            Intent mi = new Intent(activity.getApplicationContext(), activityMain.class);
            // NEW_TASK with CLEAR_TOP closes any activities above an existing main screen, and
            // TASK_ON_HOME makes back from that task go to the home screen.
            mi.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            activity.startActivity(mi);
            activity.finish();
        } else {
            // Errors that are not about registering stop loading and show the message; only
            // needRegistering falls through to the registration screen.
            if (!pres.needRegistering) {
                activity.setLoading(false);
                DialogHelper.showErrorDialog(activity.activity, pres.message);
                return;
            }
            Intent mi = new Intent(activity.getApplicationContext(), activityRegister.class);
            // The phone entered here is passed as the "phone" extra, so registration can start
            // with it filled in.
            mi.putExtra("phone", phone);
            activity.startActivity(mi);
            activity.finish();
        }
    }
}
