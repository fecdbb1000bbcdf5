/*
 * Dismisses the Dialog given to the constructor each time the view this listener is registered on
 * is clicked, and does nothing else.
 */
package com.lorneto.tajsoft;

import android.app.Dialog;
import android.view.View;

class MainAboutCloseListener implements View.OnClickListener {
    final activityMain activity;
    final Dialog dialog;

    MainAboutCloseListener(activityMain activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
