/*
 * Mirrors the card number field into the shared payment request and into a preview label on every
 * onTextChanged call, so both stay current while the user types.
 */
package com.lorneto.tajsoft.fragments.BuyCard;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.util.AppUtils;

class CardNumberWatcher implements TextWatcher {
    final FragmentPayment payment;
    CardNumberWatcher(FragmentPayment payment) { this.payment = payment; }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The request keeps the trimmed text without separators; only the label shows the grouped
        // form.
        MyApplication.paymentRequest.setCardPan(s.toString().trim());
        // Empty or whitespace-only input puts the masked placeholder back, so the preview label
        // never goes blank.
        if (s.toString().trim().length() == 0) {
            payment.tvCardNumber.setText("**** **** **** ****");
        } else {
            String cardNumber = AppUtils.insertSeparator(s.toString().trim(), " ", 4);
            payment.tvCardNumber.setText(cardNumber);
        }
    }
    @Override
    public void afterTextChanged(Editable s) {}
}
