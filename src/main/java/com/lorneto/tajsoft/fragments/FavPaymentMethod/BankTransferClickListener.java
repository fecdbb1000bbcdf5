/*
 * Turns a click on the bank transfer option into a call to doBankPayment on the payment methods
 * fragment, after its base class filters out rapid repeat clicks.
 */
package com.lorneto.tajsoft.fragments.FavPaymentMethod;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BankTransferClickListener extends DebouncingOnClickListener {
    final FragmentFavPaymentMethods_ViewBinding binding;
    final FragmentFavPaymentMethods fragment;

    BankTransferClickListener(FragmentFavPaymentMethods_ViewBinding binding, FragmentFavPaymentMethods fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.doBankPayment();
    }
}
