/*
 * Keeps the app-wide MyApplication.paymentRequest in step with the account field. Only
 * onTextChanged does work, and the FragmentPayment it is given is stored but not read here.
 */
package com.lorneto.tajsoft.fragments.BuyCard;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorneto.tajsoft.MyApplication;

/**
 * Copies the transfer account number input into paymentRequest as the user types.
 */
class AccountNumberWatcher implements TextWatcher {
    final FragmentPayment payment;

    AccountNumberWatcher(FragmentPayment _payment) {
        payment = _payment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimmed on each change, so " 12 34 " is stored as "12 34".
        MyApplication.paymentRequest.setTransferAccountNo(s.toString().trim());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
