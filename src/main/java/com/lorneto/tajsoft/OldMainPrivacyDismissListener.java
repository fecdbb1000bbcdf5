/*
 * Closes the Dialog given at construction every time the view it listens on is clicked; nothing
 * else is done on that click.
 */
package com.lorneto.tajsoft;

import android.app.Dialog;
import android.view.View;

class OldMainPrivacyDismissListener implements View.OnClickListener {
    final activityMainOld activity;
    final Dialog dialog;

    OldMainPrivacyDismissListener(activityMainOld oldActivity, Dialog dialog) {
        this.activity = oldActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
