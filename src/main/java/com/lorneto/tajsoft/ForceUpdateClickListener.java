/*
 * Click handler that holds a reference to activityForceUpdate but performs no action when its view
 * is clicked.
 */
package com.lorneto.tajsoft;

import android.view.View;

class ForceUpdateClickListener implements View.OnClickListener {
    final activityForceUpdate activity;

    ForceUpdateClickListener(activityForceUpdate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Intentionally does nothing
    }
}
