package com.lorneto.tajsoft;

import android.content.DialogInterface;

/**
 * Dialog button handler that sends the recharge request again through requestRecharge().
 */
class RechargeRetryListener implements DialogInterface.OnClickListener {
    final activityRechargeGame game;

    RechargeRetryListener(activityRechargeGame activity) {
        this.game = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        game.requestRecharge();
    }
}
