package com.lorneto.tajsoft;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

/**
 * Runs when the instance ID task succeeds. Startup continues with the token from getToken().
 */
class InitTokenSuccessListener implements OnSuccessListener<InstanceIdResult> {
    final activityInit activity;
    InitTokenSuccessListener(activityInit activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(InstanceIdResult instanceIdResult) {
        // The spinner is hidden before fetchUserInfo, which may start its own loading state.
        activity.prgLoading.setVisibility(View.GONE);
        String newToken = instanceIdResult.getToken();
        activity.fetchUserInfo(newToken);
    }
}
