/*
 * Forwards a debounced click to fragmentGamePayment.openDatePrompt, so a quick double tap opens
 * one date prompt.
 */
package com.lorneto.tajsoft.fragments.GameRecharge;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DatePromptClickListener extends DebouncingOnClickListener {
    final fragmentGamePayment_ViewBinding binding;
    final fragmentGamePayment payment;

    DatePromptClickListener(fragmentGamePayment_ViewBinding binding, fragmentGamePayment payment) {
        super();
        this.binding = binding;
        this.payment = payment;
    }

    @Override
    public void doClick(View view) {
        // Runs only for a click the debouncing base class lets through.
        payment.openDatePrompt();
    }
}
