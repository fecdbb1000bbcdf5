/*
 * Debounced click handler that opens the profile through the main fragment's showProfile. Rapid
 * repeat taps are dropped by DebouncingOnClickListener.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileClickListener extends DebouncingOnClickListener {

    final fragmentMain_ViewBinding binding;
    final fragmentMain main;

    ProfileClickListener(fragmentMain_ViewBinding binding, fragmentMain fragment){
        this.binding = binding;
        this.main = fragment;
    }

    @Override
    public void doClick(View view) {
        main.showProfile();
    }
}
