package com.lorneto.tajsoft.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a tap to doClose; the debouncing base class drops repeat taps made before it runs.
 */
class PaymentSuccessCloseClickListener extends DebouncingOnClickListener {
  final paymentSuccessDialog_ViewBinding binding;

  final paymentSuccessDialog dialog;

  PaymentSuccessCloseClickListener(paymentSuccessDialog_ViewBinding binding, paymentSuccessDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.doClose();
  }
}
