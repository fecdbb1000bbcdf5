/*
 * Each click opens the app's page through AppUtils.openAppPage, passing the application context
 * rather than the activity.
 */
package com.lorneto.tajsoft;

import android.view.View;

import com.lorneto.tajsoft.util.AppUtils;

class MainRateClickListener implements View.OnClickListener {
    final activityMain activity;

    MainRateClickListener(activityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openAppPage(this.activity.getApplicationContext());
    }
}
