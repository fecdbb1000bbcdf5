package com.lorneto.tajsoft;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses only the dialog it was built with; the activity itself stays open.
 */
class MainTermsDismissListener implements View.OnClickListener {
    final activityMain activity;
    final Dialog dialog;

    MainTermsDismissListener(activityMain activity2, Dialog dialog2) {
        this.activity = activity2;
        this.dialog = dialog2;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
