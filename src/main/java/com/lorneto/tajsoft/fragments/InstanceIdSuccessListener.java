package com.lorneto.tajsoft.fragments;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

/**
 * Passes the result's value to fetchUserInfo, which sends it as the first argument of getUserInfo.
 */
class InstanceIdSuccessListener implements OnSuccessListener<InstanceIdResult> {
    final fragmentBalance activity;

    InstanceIdSuccessListener(fragmentBalance activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(InstanceIdResult instanceIdResult) {
        activity.fetchUserInfo(instanceIdResult.getToken());
    }
}
