package com.lorneto.tajsoft.fragments.FavPaymentMethod;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Turns a click on the Visa option into a call to doVisa on the payment methods fragment, after
 * its base class filters out rapid repeat clicks.
 */
class VisaClickListener extends DebouncingOnClickListener {
    final FragmentFavPaymentMethods_ViewBinding binding;
    final FragmentFavPaymentMethods fragment;

    VisaClickListener(FragmentFavPaymentMethods_ViewBinding binding, FragmentFavPaymentMethods fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.doVisa();
    }
}
