/*
 * Debounced click handler that forwards a view click to fragmentBankRecharge.pickupPhoto, with the
 * debouncing base class filtering quick repeat taps before doClick runs.
 */
package com.lorneto.tajsoft.fragments.AccountRecharge;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PickupPhotoClickListener extends DebouncingOnClickListener {
  final fragmentBankRecharge_ViewBinding binding;

  final fragmentBankRecharge fragment;

  PickupPhotoClickListener(fragmentBankRecharge_ViewBinding binding,
      fragmentBankRecharge fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.pickupPhoto();
  }
}
