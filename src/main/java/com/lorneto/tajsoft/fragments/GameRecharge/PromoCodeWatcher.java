/*
 * Runs after each edit of the promo field, stores the code in the shared request and asks the host
 * activity to recompute the total, which only works while the host is an activityRechargeGame.
 */
package com.lorneto.tajsoft.fragments.GameRecharge;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.activityRechargeGame;

/**
 * Keeps the coupon in gamePaymentRequest in step with etPromoCode and refreshes the total price.
 */
class PromoCodeWatcher implements TextWatcher {
    final fragmentGameRechargeInfo fragment;

    PromoCodeWatcher(fragmentGameRechargeInfo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The if covers only the try block: non-empty text stores the coupon, refreshes the total
        // and returns, and empty text skips to the reset below.
        if (editable.length() != 0)
            try {
                MyApplication.gamePaymentRequest.setCoupon(editable.toString());
                ((activityRechargeGame)this.fragment.getActivity()).updateTotalPrice();
                return;
            } catch (Exception exception) {}
        // Reached for empty text, or when either call above throws; if updateTotalPrice throws
        // after setCoupon, this overwrites the stored coupon with "".
        MyApplication.gamePaymentRequest.setCoupon("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
