/*
 * Forwards a debounced click on the check-account button to
 * fragmentGameRechargeInfo.doCheckPubgGamerID, which validates the ID and starts the gamer-tag
 * request.
 */
package com.lorneto.tajsoft.fragments.GameRecharge;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckIdClickListener extends DebouncingOnClickListener {
    final fragmentGameRechargeInfo_ViewBinding binding;
    final fragmentGameRechargeInfo fragment;

    CheckIdClickListener(fragmentGameRechargeInfo_ViewBinding binding, fragmentGameRechargeInfo fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Runs only for a click the debouncing base class lets through, so double taps start one
        // lookup.
        this.fragment.doCheckPubgGamerID();
    }
}
