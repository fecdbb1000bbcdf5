/*
 * Click handler for the force update screen that hands the stored activity to AppUtils.openAppPage
 * on each click.
 */
package com.lorneto.tajsoft;

import android.view.View;

import com.lorneto.tajsoft.util.AppUtils;

/**
 * Opens the app's page in the Play store.
 */
class ForceUpdateGoogleListener implements View.OnClickListener {
    final activityForceUpdate activity;

    ForceUpdateGoogleListener(activityForceUpdate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Passes the activity itself, not the application context.
        AppUtils.openAppPage(activity);
    }
}
