/*
 * Debounced click handler that calls the main fragment's showFavPayment. Through
 * DebouncingOnClickListener, rapid repeat taps are ignored, so the method runs once per deliberate
 * tap.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FavPaymentClickListener extends DebouncingOnClickListener {

    final fragmentMain_ViewBinding binding;
    final fragmentMain main;

    FavPaymentClickListener(fragmentMain_ViewBinding binding, fragmentMain fragment){
        super();
        this.binding = binding;
        this.main = fragment;
    }

    @Override
    public void doClick(View view) {
        main.showFavPayment();
    }
}
