/*
 * Forwards each debounced click to FragmentCardBuyInfo.applyCoupon, so the coupon is applied from
 * the fragment's own method rather than here; holds the binding and the fragment.
 */
package com.lorneto.tajsoft.fragments.BuyCard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyCouponClickListener extends DebouncingOnClickListener {
    final FragmentCardBuyInfo_ViewBinding binding;
    final FragmentCardBuyInfo info;
    ApplyCouponClickListener(FragmentCardBuyInfo_ViewBinding binding, FragmentCardBuyInfo info) {
        this.binding = binding;
        this.info = info;
    }
    @Override
    public void doClick(View view) {
        info.applyCoupon();
    }
}
