/*
 * Forwards a debounced click from the wallet radio button to FragmentGamePaymentMethods.doCash,
 * which sets the payment method to WALLET and refreshes the invoice.
 */
package com.lorneto.tajsoft.fragments.GameRecharge;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletClickListener extends DebouncingOnClickListener {
  final FragmentGamePaymentMethods_ViewBinding binding;

  final FragmentGamePaymentMethods fragment;

  WalletClickListener(FragmentGamePaymentMethods_ViewBinding binding,
      FragmentGamePaymentMethods fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.doCash();
  }
}
