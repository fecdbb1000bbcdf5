/*
 * Dismisses the given about dialog on click, exactly as the close listener does. mainActivity is
 * stored but never read.
 */
package com.lorneto.tajsoft;

import android.app.Dialog;
import android.view.View;

class OldMainAboutDismissListener implements View.OnClickListener
{
    final activityMainOld mainActivity;
    final Dialog dialog;

    OldMainAboutDismissListener(activityMainOld mainOld, Dialog dialog)
    {
        this.mainActivity = mainOld;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) { dialog.dismiss(); }
}
