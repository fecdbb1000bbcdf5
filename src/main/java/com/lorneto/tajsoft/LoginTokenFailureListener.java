/*
 * When the Firebase instance ID token cannot be fetched on the login screen, this ends the loading
 * state and shows the exception's message in an error dialog.
 */
package com.lorneto.tajsoft;

import com.google.android.gms.tasks.OnFailureListener;
import com.lorneto.tajsoft.util.DialogHelper;

class LoginTokenFailureListener implements OnFailureListener {
    final activityLogin activity;

    LoginTokenFailureListener(activityLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.setLoading(false);
        DialogHelper.showErrorDialog(activity, e.getMessage());
    }
}
