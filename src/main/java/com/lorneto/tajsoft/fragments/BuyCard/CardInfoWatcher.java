package com.lorneto.tajsoft.fragments.BuyCard;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.activityBuyCard;

/**
 * Keeps the stored coupon in step with the promo code text and asks the host activity to recompute
 * the total.
 */
class CardInfoWatcher implements TextWatcher {
    final FragmentCardBuyInfo info;
    CardInfoWatcher(FragmentCardBuyInfo info) {
        this.info = info;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    @Override
    public void afterTextChanged(Editable s) {
        // Empty text stores "" without recomputing. If storing or recomputing throws, the coupon
        // is reset to "".
        if (s.length() != 0) {
            try {
                MyApplication.paymentRequest.setCoupon(s.toString());
                ((activityBuyCard) info.getActivity()).updateTotalPrice();
            } catch (Exception e) { MyApplication.paymentRequest.setCoupon(""); }
        } else { MyApplication.paymentRequest.setCoupon(""); }
    }
}
