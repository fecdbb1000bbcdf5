/*
 * Dialog button handler that closes the dialog it belongs to and takes no other action on the
 * recharge activity.
 */
package com.lorneto.tajsoft;

import android.content.DialogInterface;

class RechargeDismissListener implements DialogInterface.OnClickListener {
    final activityRechargeGame game;
    RechargeDismissListener(activityRechargeGame activity) {
        this.game = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
