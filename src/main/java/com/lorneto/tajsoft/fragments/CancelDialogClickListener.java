/*
 * Click handler that dismisses the Dialog given to its constructor, keeping the profile fragment
 * in a field next to it.
 */
package com.lorneto.tajsoft.fragments;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
    final fragmentProfile profile;
    final Dialog dialog;

    CancelDialogClickListener(fragmentProfile profile, Dialog dialog) {
        this.profile = profile;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
