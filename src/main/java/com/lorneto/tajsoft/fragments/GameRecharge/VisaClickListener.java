/*
 * Forwards a debounced click from the card radio button to FragmentGamePaymentMethods.doVisa,
 * which sets the payment method to VISA and refreshes the invoice.
 */
package com.lorneto.tajsoft.fragments.GameRecharge;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VisaClickListener extends DebouncingOnClickListener {
  final FragmentGamePaymentMethods_ViewBinding binding;

  final FragmentGamePaymentMethods fragment;

  VisaClickListener(FragmentGamePaymentMethods_ViewBinding binding,
      FragmentGamePaymentMethods fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.doVisa();
  }
}
