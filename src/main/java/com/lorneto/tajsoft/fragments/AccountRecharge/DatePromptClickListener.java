/*
 * Click listener on the sent-date field that opens the fragment's date picker; the debouncing base
 * class drops rapid repeat taps.
 */
package com.lorneto.tajsoft.fragments.AccountRecharge;

import android.view.View;

class DatePromptClickListener extends butterknife.internal.DebouncingOnClickListener {

    final fragmentBankRecharge_ViewBinding binding;
    final fragmentBankRecharge fragment;

    DatePromptClickListener(fragmentBankRecharge_ViewBinding binding, fragmentBankRecharge fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.openDatePrompt();
    }
}
