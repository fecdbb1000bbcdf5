/*
 * Forwards a debounced click on the apply-coupon button to fragmentGameRechargeInfo.applyCoupon;
 * butterknife's base class drops any further clicks on debounced views until the main thread
 * re-enables them.
 */
package com.lorneto.tajsoft.fragments.GameRecharge;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyCouponClickListener extends DebouncingOnClickListener {
    final fragmentGameRechargeInfo_ViewBinding binding;
    final fragmentGameRechargeInfo fragment;

    ApplyCouponClickListener(fragmentGameRechargeInfo_ViewBinding binding, fragmentGameRechargeInfo fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Runs only for a click the debouncing base class lets through.
        this.fragment.applyCoupon();
    }
}
