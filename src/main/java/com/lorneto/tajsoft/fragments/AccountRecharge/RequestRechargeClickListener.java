/*
 * Debounced click handler that sends a view click to fragmentBankRecharge.requestRecharge, with
 * quick repeated taps filtered by the debouncing base class before doClick.
 */
package com.lorneto.tajsoft.fragments.AccountRecharge;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RequestRechargeClickListener extends DebouncingOnClickListener {
  final fragmentBankRecharge_ViewBinding binding;

  final fragmentBankRecharge fragment;

  RequestRechargeClickListener(fragmentBankRecharge_ViewBinding binding,
      fragmentBankRecharge fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.requestRecharge();
  }
}
