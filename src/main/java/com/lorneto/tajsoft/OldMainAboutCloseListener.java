/*
 * Closes the given about dialog when the bound view is clicked. onClick never reads the stored
 * screen reference.
 */
package com.lorneto.tajsoft;

import android.app.Dialog;
import android.view.View;

class OldMainAboutCloseListener implements View.OnClickListener
{
    final activityMainOld mainActivity;
    final Dialog dialog;

    OldMainAboutCloseListener(activityMainOld mainActivity, Dialog dialog)
    {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) { dialog.dismiss(); }
}
