/*
 * Does all its work in onTextChanged, so the request and the card preview update on every
 * keystroke, while the other two callbacks stay empty.
 */
package com.lorneto.tajsoft.fragments.GameRecharge;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.util.AppUtils;

/**
 * Copies the card input into gamePaymentRequest and onto tvCardNumber, grouped by 4 with spaces.
 */
class CardNumberWatcher implements TextWatcher {
    final fragmentGamePayment payment;

    CardNumberWatcher(fragmentGamePayment _payment) {
        payment = _payment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The trimmed raw input is stored before any formatting, so the request keeps the typed
        // text and not the grouped display form.
        MyApplication.gamePaymentRequest.setCardPan(s.toString().trim());
        //tvCardNumber
        if (s.toString().trim().length() == 0) {
            payment.tvCardNumber.setText("**** **** **** ****");
        } else {
            // Only the display gets the separator, here " " with a group size of 4.
            String withSeparator = AppUtils.insertSeparator(s.toString().trim(), " ", 4);
            payment.tvCardNumber.setText(withSeparator);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
