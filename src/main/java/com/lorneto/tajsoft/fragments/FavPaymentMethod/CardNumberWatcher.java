/*
 * Mirrors each edit of the card number field into the session and into the card preview text of
 * FragmentFavPayment, so the stored number and the preview stay in step with every keystroke.
 */
package com.lorneto.tajsoft.fragments.FavPaymentMethod;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.util.AppUtils;

class CardNumberWatcher implements TextWatcher {
    final FragmentFavPayment fragment;

    CardNumberWatcher(FragmentFavPayment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Saved before the preview is updated, so a cleared field is stored as an empty string.
        MyApplication.sessionHelper.setVisaPan(charSequence.toString().trim());
        if (charSequence.toString().trim().length() == 0) {
            fragment.tvCardNumber.setText("**** **** **** ****");
        } else {
            String pan = AppUtils.insertSeparator(charSequence.toString().trim(), " ", 4);
            fragment.tvCardNumber.setText(pan);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
