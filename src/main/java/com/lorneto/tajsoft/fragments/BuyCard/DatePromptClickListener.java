/*
 * Forwards each debounced click to FragmentPayment.openDatePrompt; FragmentPayment_ViewBinding
 * attaches it to the etTransDate field and removes it in unbind.
 */
package com.lorneto.tajsoft.fragments.BuyCard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DatePromptClickListener extends DebouncingOnClickListener {
    final FragmentPayment_ViewBinding binding;
    final FragmentPayment payment;
    DatePromptClickListener(FragmentPayment_ViewBinding binding, FragmentPayment payment) {
        this.binding = binding;
        this.payment = payment;
    }
    @Override
    public void doClick(View view) {
        payment.openDatePrompt();
    }
}
