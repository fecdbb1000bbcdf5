/*
 * Forwards a debounced click from the bank transfer radio button to
 * FragmentGamePaymentMethods.doBankPayment, which switches the stored payment method to bank
 * transfer and refreshes the invoice.
 */
package com.lorneto.tajsoft.fragments.GameRecharge;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BankClickListener extends DebouncingOnClickListener {
  final FragmentGamePaymentMethods_ViewBinding binding;

  final FragmentGamePaymentMethods fragment;

  BankClickListener(FragmentGamePaymentMethods_ViewBinding binding,
      FragmentGamePaymentMethods fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.doBankPayment();
  }
}
