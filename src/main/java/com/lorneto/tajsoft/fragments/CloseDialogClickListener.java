package com.lorneto.tajsoft.fragments;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that dismisses the Dialog it was built with; it also holds the profile fragment
 * that created it.
 */
class CloseDialogClickListener implements View.OnClickListener {
    final fragmentProfile profile;
    final Dialog dialog;

    CloseDialogClickListener(fragmentProfile profile, Dialog dialog) {
        this.profile = profile;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
