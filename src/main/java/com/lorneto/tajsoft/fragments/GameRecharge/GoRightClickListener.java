/*
 * Forwards a debounced click on the ivGoRight arrow to fragmentGameRechargeInfo.goRight, which
 * moves to the next-lower recharge sequence.
 */
package com.lorneto.tajsoft.fragments.GameRecharge;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoRightClickListener extends DebouncingOnClickListener {
    final fragmentGameRechargeInfo_ViewBinding binding;
    final fragmentGameRechargeInfo fragment;

    GoRightClickListener(fragmentGameRechargeInfo_ViewBinding binding, fragmentGameRechargeInfo fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Runs only for a click the debouncing base class lets through, so a double tap moves one
        // step.
        this.fragment.goRight();
    }
}
