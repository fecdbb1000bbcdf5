/*
 * Closes the given terms dialog when the bound view is clicked. The stored screen reference is
 * never read by onClick.
 */
package com.lorneto.tajsoft;

import android.app.Dialog;
import android.view.View;

class OldMainTermsCloseListener implements View.OnClickListener
{
    final activityMainOld mainActivity;
    final Dialog dialog;

    OldMainTermsCloseListener(activityMainOld mainActivity, Dialog dialog)
    {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) { dialog.dismiss(); }
}
