/*
 * Debounced click handler that forwards each tap to the main fragment's checkNewUpdate.
 * DebouncingOnClickListener calls doClick and drops repeat taps that arrive in quick succession.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckUpdateClickListener extends DebouncingOnClickListener {

    final fragmentMain_ViewBinding binding;
    final fragmentMain main;

    CheckUpdateClickListener(fragmentMain_ViewBinding binding, fragmentMain fragment){
        this.binding = binding;
        this.main = fragment;
    }

    @Override
    public void doClick(View view) {
        main.checkNewUpdate();
    }
}
