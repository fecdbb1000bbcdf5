/*
 * Click handler for the force update screen. Each click builds a view intent and starts it from
 * the stored activity.
 */
package com.lorneto.tajsoft;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's page on APKPure.
 */
class ForceUpdateApkPureListener implements View.OnClickListener {
    final activityForceUpdate activity;

    ForceUpdateApkPureListener(activityForceUpdate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The package name is read at click time, so the address names whichever package is
        // running.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://apkpure.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
