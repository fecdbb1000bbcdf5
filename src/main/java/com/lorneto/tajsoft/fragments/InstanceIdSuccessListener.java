/*
 * Success handler for the Firebase instance-id lookup: it passes the resulting token to
 * fragmentBalance.fetchUserInfo, which sends it along with the session token.
 */
package com.lorneto.tajsoft.fragments;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

class InstanceIdSuccessListener implements OnSuccessListener<InstanceIdResult> {
    final fragmentBalance balance;

    InstanceIdSuccessListener(fragmentBalance balance) {
        this.balance = balance;
    }

    @Override
    public void onSuccess(InstanceIdResult instanceIdResult) {
        balance.fetchUserInfo(instanceIdResult.getToken());
    }
}
