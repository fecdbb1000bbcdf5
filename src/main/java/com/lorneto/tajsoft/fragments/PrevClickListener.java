/*
 * Debounced click handler that calls the main fragment's prevAction. DebouncingOnClickListener
 * invokes doClick and drops repeat taps that arrive in quick succession.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrevClickListener extends DebouncingOnClickListener {

    final fragmentMain_ViewBinding binding;
    final fragmentMain main;

    PrevClickListener(fragmentMain_ViewBinding binding, fragmentMain fragment){
        super();
        this.binding = binding;
        this.main = fragment;
    }

    @Override
    public void doClick(View view) {
        main.prevAction();
    }
}
