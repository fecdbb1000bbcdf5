package com.lorneto.tajsoft.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a tap to doShare; the debouncing base class drops repeat taps made before it runs.
 */
class PaymentSuccessShareClickListener extends DebouncingOnClickListener {
  final paymentSuccessDialog_ViewBinding binding;

  final paymentSuccessDialog dialog;

  PaymentSuccessShareClickListener(paymentSuccessDialog_ViewBinding binding, paymentSuccessDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.doShare();
  }
}
