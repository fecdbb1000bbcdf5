package com.lorneto.tajsoft;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

/**
 * Same behaviour as InitTokenSuccessListener. It hides the progress bar, then passes the value
 * from getToken() to fetchUserInfo.
 */
class InitTokenFetchSuccessListener implements OnSuccessListener<InstanceIdResult> {
    final activityInit activity;
    InitTokenFetchSuccessListener(activityInit activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(InstanceIdResult instanceIdResult) {
        // Hide progress first, because fetchUserInfo continues the startup flow.
        activity.prgLoading.setVisibility(View.GONE);
        String newToken = instanceIdResult.getToken();
        activity.fetchUserInfo(newToken);
    }
}
