package com.lorneto.tajsoft.fragments.AccountRecharge;

import android.view.View;

/**
 * Click listener bound to etSentDate; every click opens the date picker.
 */
class DatePromptClickListener extends butterknife.a.b_2 {

    final fragmentBankRecharge_ViewBinding binding;
    final fragmentBankRecharge fragment;

    DatePromptClickListener(fragmentBankRecharge_ViewBinding binding, fragmentBankRecharge fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.openDatePrompt();
    }
}
