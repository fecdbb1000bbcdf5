/*
 * Does all its work in onTextChanged, updating both the request and the preview on every
 * keystroke; the other callbacks are empty.
 */
package com.lorneto.tajsoft.fragments.GameRecharge;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.util.AppUtils;

/**
 * Copies the expiry input into gamePaymentRequest and onto tvExpiratoryDate as the user types.
 */
class ExpiryDateWatcher implements TextWatcher {

    final fragmentGamePayment payment;


    ExpiryDateWatcher(fragmentGamePayment _payment) {
        payment = _payment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The request gets the trimmed input as typed, and the separator is added only for
        // display.
        MyApplication.gamePaymentRequest.setExpiryDate(s.toString().trim());

        // An empty or all-whitespace input brings back the "MM/YY" placeholder.
        if (s.toString().trim().length() == 0) {
            payment.tvExpiratoryDate.setText("MM/YY");
        } else {
            // Here the display separator is "/" with a group size of 2.
            String withSeparator = AppUtils.insertSeparator(s.toString().trim(), "/", 2);
            payment.tvExpiratoryDate.setText(withSeparator);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
