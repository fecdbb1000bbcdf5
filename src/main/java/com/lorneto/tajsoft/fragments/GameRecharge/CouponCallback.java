/*
 * When the coupon request delivers its string, the string itself is ignored and the discount is
 * recomputed by the host activity, which must be an activityRechargeGame.
 */
package com.lorneto.tajsoft.fragments.GameRecharge;

import com.lorneto.tajsoft.activityRechargeGame;
import com.lorneto.tajsoft.listeners.OnStringReady;

class CouponCallback implements OnStringReady {
    final fragmentGameRechargeInfo fragment;

    CouponCallback(fragmentGameRechargeInfo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStringReady(String value) {
        this.fragment.tvCouponDiscount.setText("" + ((activityRechargeGame)this.fragment.getActivity()).computeDiscount());
    }
}
