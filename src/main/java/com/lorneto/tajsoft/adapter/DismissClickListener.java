/*
 * Click handler that closes the dialog it was given when its view is tapped and does nothing else.
 */
package com.lorneto.tajsoft.adapter;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final PostAdapter owner;
    final Dialog dialog;

    DismissClickListener(PostAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
