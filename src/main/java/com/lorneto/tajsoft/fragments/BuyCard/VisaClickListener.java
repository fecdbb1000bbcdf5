/*
 * Forwards each debounced click to FragmentPaymentMethods.doVisa;
 * FragmentPaymentMethods_ViewBinding attaches it to the rbVisa radio button and removes it in
 * unbind.
 */
package com.lorneto.tajsoft.fragments.BuyCard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VisaClickListener extends DebouncingOnClickListener {
    final FragmentPaymentMethods_ViewBinding binding;
    final FragmentPaymentMethods methods;
    VisaClickListener(FragmentPaymentMethods_ViewBinding binding, FragmentPaymentMethods methods) {
        this.binding = binding;
        this.methods = methods;
    }
    @Override
    public void doClick(View view) {
        methods.doVisa();
    }
}
