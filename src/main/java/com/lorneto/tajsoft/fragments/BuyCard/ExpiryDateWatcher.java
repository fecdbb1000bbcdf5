/*
 * Mirrors the expiry field into the shared payment request and into a preview label on every
 * onTextChanged call.
 */
package com.lorneto.tajsoft.fragments.BuyCard;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.util.AppUtils;

class ExpiryDateWatcher implements TextWatcher {
    final FragmentPayment payment;
    ExpiryDateWatcher(FragmentPayment payment) {
        this.payment = payment;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The request keeps the trimmed text without the slash; only the label gets the separator.
        MyApplication.paymentRequest.setExpiryDate(s.toString().trim());
        if (s.toString().trim().length() == 0) {
            // Empty or whitespace-only input shows the MM/YY placeholder instead of a blank label.
            payment.tvExpiratoryDate.setText("MM/YY");
        } else {
            String formattedString = AppUtils.insertSeparator(s.toString().trim(), "/", 2);
            payment.tvExpiratoryDate.setText(formattedString);
        }
    }
    @Override
    public void afterTextChanged(Editable s) {}
}
