/*
 * Forwards each debounced click to FragmentPayment.showBankDialog; FragmentPayment_ViewBinding
 * attaches it to the etTransBank field and detaches it again in unbind.
 */
package com.lorneto.tajsoft.fragments.BuyCard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BankDialogClickListener extends DebouncingOnClickListener {
    final FragmentPayment_ViewBinding binding;
    final FragmentPayment payment;
    BankDialogClickListener(FragmentPayment_ViewBinding binding, FragmentPayment payment) {
        this.binding = binding;
        this.payment = payment;
    }
    @Override
    public void doClick(View view) {
        payment.showBankDialog();
    }
}
