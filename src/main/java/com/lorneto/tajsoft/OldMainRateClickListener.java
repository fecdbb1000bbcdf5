/*
 * Opens the app page through AppUtils.openAppPage with the application context each time the bound
 * view is clicked.
 */
package com.lorneto.tajsoft;

import android.view.View;

import com.lorneto.tajsoft.util.AppUtils;

class OldMainRateClickListener implements View.OnClickListener
{
    final activityMainOld mainActivity;

    OldMainRateClickListener(activityMainOld mainOld) { this.mainActivity = mainOld; }

    @Override
    public void onClick(View v)
    {
        AppUtils.openAppPage(mainActivity.getApplicationContext());
    }
}
