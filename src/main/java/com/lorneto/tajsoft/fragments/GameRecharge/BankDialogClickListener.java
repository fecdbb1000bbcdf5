/*
 * Forwards a debounced click to fragmentGamePayment.showBankDialog, so a quick double tap triggers
 * showBankDialog only once.
 */
package com.lorneto.tajsoft.fragments.GameRecharge;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BankDialogClickListener extends DebouncingOnClickListener {
    final fragmentGamePayment_ViewBinding binding;
    final fragmentGamePayment payment;

    BankDialogClickListener(fragmentGamePayment_ViewBinding binding, fragmentGamePayment payment) {
        super();
        this.binding = binding;
        this.payment = payment;
    }

    @Override
    public void doClick(View view) {
        // All the work happens in the payment fragment; this class holds no state of its own.
        payment.showBankDialog();
    }
}
