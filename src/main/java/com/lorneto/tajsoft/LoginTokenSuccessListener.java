package com.lorneto.tajsoft;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

/**
 * Stores the token from getToken() in fcmToken and ends the loading state.
 */
class LoginTokenSuccessListener implements OnSuccessListener<InstanceIdResult> {
    final activityLogin activity;

    LoginTokenSuccessListener(activityLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(InstanceIdResult instanceIdResult) {
        // Loading ends before fcmToken is set. Sign-in can be tapped only after this.
        activity.setLoading(false);
        activity.fcmToken = instanceIdResult.getToken();
    }
}
