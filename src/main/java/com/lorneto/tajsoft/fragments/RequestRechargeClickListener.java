/*
 * Debounced click handler that calls the main fragment's showRequestRecharge. Through
 * DebouncingOnClickListener, rapid repeat taps are ignored, so the method runs once per tap.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RequestRechargeClickListener extends DebouncingOnClickListener {

    final fragmentMain_ViewBinding binding;
    final fragmentMain main;

    RequestRechargeClickListener(fragmentMain_ViewBinding binding, fragmentMain fragment){
        this.binding = binding;
        this.main = fragment;
    }

    @Override
    public void doClick(View view) {
        main.showRequestRecharge();
    }
}
