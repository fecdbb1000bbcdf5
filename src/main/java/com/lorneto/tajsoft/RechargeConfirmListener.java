package com.lorneto.tajsoft;

import android.content.DialogInterface;

/**
 * Confirm button handler of the recharge dialog; it sends the request through requestRecharge().
 */
class RechargeConfirmListener implements DialogInterface.OnClickListener {
    final activityRechargeGame game;

    RechargeConfirmListener(activityRechargeGame activity) {
        this.game = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        game.requestRecharge();
    }
}
