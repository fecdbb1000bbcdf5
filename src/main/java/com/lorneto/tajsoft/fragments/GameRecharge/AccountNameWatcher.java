/*
 * Keeps the shared static MyApplication.gamePaymentRequest transfer name in step with an edit
 * field; only onTextChanged acts, and the other two TextWatcher callbacks do nothing.
 */
package com.lorneto.tajsoft.fragments.GameRecharge;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorneto.tajsoft.MyApplication;

/**
 * Copies the transfer sender name input into gamePaymentRequest as the user types.
 */
class AccountNameWatcher implements TextWatcher {
    final fragmentGamePayment payment;

    AccountNameWatcher(fragmentGamePayment _payment) {
        payment = _payment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every keystroke replaces the whole stored name with the trimmed text, so "  ab " becomes
        // "ab" and an emptied field stores "".
        MyApplication.gamePaymentRequest.setTransferName(s.toString().trim());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
