/*
 * When fetching the Firebase instance ID token fails, hides the init spinner and still carries on
 * with startup by calling fetchUserInfo with the literal "nil" in place of a token.
 */
package com.lorneto.tajsoft;

import android.view.View;

import com.google.android.gms.tasks.OnFailureListener;

class InitTokenFailureListener implements OnFailureListener {
    final activityInit activity;
    InitTokenFailureListener(activityInit activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.prgLoading.setVisibility(View.GONE);
        activity.fetchUserInfo("nil");
    }
}
