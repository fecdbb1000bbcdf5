/*
 * Dismisses the given terms dialog on click, the same way the terms close listener does.
 * mainActivity is stored but unused.
 */
package com.lorneto.tajsoft;

import android.app.Dialog;
import android.view.View;

class OldMainTermsDismissListener implements View.OnClickListener
{
    final activityMainOld mainActivity;
    final Dialog dialog;

    OldMainTermsDismissListener(activityMainOld mainActivity, Dialog dialog)
    {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) { dialog.dismiss(); }
}
