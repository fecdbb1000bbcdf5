/*
 * Mirrors the transfer sender field into the app-wide MyApplication.paymentRequest. Only
 * onTextChanged does work, and the stored FragmentPayment is not read.
 */
package com.lorneto.tajsoft.fragments.BuyCard;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorneto.tajsoft.MyApplication;

/**
 * Copies the transfer sender name input into paymentRequest as the user types.
 */
class TransferNameWatcher implements TextWatcher {
    final FragmentPayment payment;

    TransferNameWatcher(FragmentPayment _payment) {
        payment = _payment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each edit overwrites the earlier value. Clearing the field, or leaving only spaces,
        // stores an empty string.
        MyApplication.paymentRequest.setTransferName(s.toString().trim());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
