/*
 * Keeps the session's expiry date and the expiry preview on FragmentFavPayment in step with the
 * expiry field, updating both on every text change.
 */
package com.lorneto.tajsoft.fragments.FavPaymentMethod;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.util.AppUtils;

class ExpireDateWatcher implements TextWatcher {
    final FragmentFavPayment fragment;

    ExpireDateWatcher(final FragmentFavPayment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Stores the trimmed text as typed, without the separator; the slash is added only to the
        // preview.
        MyApplication.sessionHelper.setExpiryDate(charSequence.toString().trim());
        if (charSequence.toString().trim().length() == 0) {
            // An empty field restores the MM/YY placeholder.
            fragment.tvExpiratoryDate.setText("MM/YY");
        } else {
            String expiratoryDate = AppUtils.insertSeparator(charSequence.toString().trim(), "/", 2);
            fragment.tvExpiratoryDate.setText(expiratoryDate);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
