/*
 * Wires FragmentPaymentMethods' three payment radio buttons and invoice list from an inflated
 * view. Each radio is looked up, cast into the fragment's field, remembered here and given a
 * debounced listener that calls the matching method. unbind reverses this once, clearing fields
 * and listeners; a second call throws IllegalStateException.
 */
package com.lorneto.tajsoft.fragments.BuyCard;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.tajsoft.R;

public class FragmentPaymentMethods_ViewBinding implements Unbinder {
  private FragmentPaymentMethods target;

  /**
   * The radio views are kept so unbind can detach their listeners after the fragment fields are
   * nulled.
   */
  private View rbWalletView;

  private View rbVisaView;

  private View rbBankTransferView;

  @UiThread
  public FragmentPaymentMethods_ViewBinding(final FragmentPaymentMethods target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message includes the given field and
    // method description.
    view = Utils.findRequiredView(source, R.id.rbWallet, "field 'rbWallet' and method 'doCash'");
    target.rbWallet = Utils.castView(view, R.id.rbWallet, "field 'rbWallet'", RadioButton.class);
    rbWalletView = view;
    view.setOnClickListener(new CashClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rbVisa, "field 'rbVisa' and method 'doVisa'");
    target.rbVisa = Utils.castView(view, R.id.rbVisa, "field 'rbVisa'", RadioButton.class);
    rbVisaView = view;
    view.setOnClickListener(new VisaClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rbBankTransfer, "field 'rbBankTransfer' and method 'doBankPayment'");
    target.rbBankTransfer = Utils.castView(view, R.id.rbBankTransfer, "field 'rbBankTransfer'", RadioButton.class);
    rbBankTransferView = view;
    view.setOnClickListener(new BankTransferClickListener(this, target));
    // The list has no click handler, so lookup and cast are done in one call and no View reference
    // is kept.
    target.rvInvoice = Utils.findRequiredViewAsType(source, R.id.rvInvoice, "field 'rvInvoice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPaymentMethods target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind fails at the check above.
    this.target = null;

    target.rbWallet = null;
    target.rbVisa = null;
    target.rbBankTransfer = null;
    target.rvInvoice = null;

    rbWalletView.setOnClickListener(null);
    rbWalletView = null;
    rbVisaView.setOnClickListener(null);
    rbVisaView = null;
    rbBankTransferView.setOnClickListener(null);
    rbBankTransferView = null;
  }
}
