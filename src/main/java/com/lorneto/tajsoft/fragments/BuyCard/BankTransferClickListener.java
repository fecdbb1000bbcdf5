/*
 * Forwards each debounced click to FragmentPaymentMethods.doBankPayment;
 * FragmentPaymentMethods_ViewBinding attaches it to the rbBankTransfer radio button and removes it
 * in unbind.
 */
package com.lorneto.tajsoft.fragments.BuyCard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BankTransferClickListener extends DebouncingOnClickListener {
    final FragmentPaymentMethods_ViewBinding binding;
    final FragmentPaymentMethods methods;
    BankTransferClickListener(FragmentPaymentMethods_ViewBinding binding, FragmentPaymentMethods methods) {
        this.binding = binding;
        this.methods = methods;
    }
    @Override
    public void doClick(View view) {
        methods.doBankPayment();
    }
}
