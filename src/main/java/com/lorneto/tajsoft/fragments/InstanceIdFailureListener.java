/*
 * Failure handler for the Firebase instance-id lookup started by fragmentBalance; it only prints
 * the stack trace, so no user-info request follows.
 */
package com.lorneto.tajsoft.fragments;

import com.google.android.gms.tasks.OnFailureListener;

class InstanceIdFailureListener implements OnFailureListener {
    final fragmentBalance balance;

    InstanceIdFailureListener(fragmentBalance balance) {
        this.balance = balance;
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
    }
}
