/*
 * Forwards each debounced click to FragmentPaymentMethods.doCash;
 * FragmentPaymentMethods_ViewBinding attaches it to the rbWallet radio button and removes it in
 * unbind.
 */
package com.lorneto.tajsoft.fragments.BuyCard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CashClickListener extends DebouncingOnClickListener {
    final FragmentPaymentMethods_ViewBinding binding;
    final FragmentPaymentMethods methods;
    CashClickListener(FragmentPaymentMethods_ViewBinding binding, FragmentPaymentMethods methods) {
        this.binding = binding;
        this.methods = methods;
    }
    @Override
    public void doClick(View view) {
        methods.doCash();
    }
}
