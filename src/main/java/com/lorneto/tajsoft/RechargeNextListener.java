/*
 * Forwards a click on its view to activityRechargeGame.goNext(); ButterKnife's debouncing lets
 * only one of several rapid taps trigger the call.
 */
package com.lorneto.tajsoft;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeNextListener extends DebouncingOnClickListener {
    final activityRechargeGame_ViewBinding binding;
    final activityRechargeGame game;

    RechargeNextListener(activityRechargeGame_ViewBinding binding, activityRechargeGame activity) {
        this.binding = binding;
        this.game = activity;
    }

    @Override
    public void doClick(View view) {
        game.goNext();
    }
}
