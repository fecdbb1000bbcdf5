/*
 * Connects FragmentGamePaymentMethods to its layout through ButterKnife. The constructor finds and
 * casts the three payment radio buttons and the invoice list. It keeps each button and gives it a
 * listener that calls doCash, doVisa or doBankPayment. unbind undoes this once, clearing the
 * fragment's fields and detaching the listeners.
 */
package com.lorneto.tajsoft.fragments.GameRecharge;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.tajsoft.R;

public class FragmentGamePaymentMethods_ViewBinding implements Unbinder {
  private FragmentGamePaymentMethods target;

  private View walletView;

  private View visaView;

  private View bankTransferView;

  public FragmentGamePaymentMethods_ViewBinding(final FragmentGamePaymentMethods target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, naming the field and method in its message;
    // the button is kept so unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.rbWallet, "field 'rbWallet' and method 'doCash'");
    target.rbWallet = Utils.castView(view, R.id.rbWallet, "field 'rbWallet'", RadioButton.class);
    walletView = view;
    view.setOnClickListener(new WalletClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rbVisa, "field 'rbVisa' and method 'doVisa'");
    target.rbVisa = Utils.castView(view, R.id.rbVisa, "field 'rbVisa'", RadioButton.class);
    visaView = view;
    view.setOnClickListener(new VisaClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rbBankTransfer, "field 'rbBankTransfer' and method 'doBankPayment'");
    target.rbBankTransfer = Utils.castView(view, R.id.rbBankTransfer, "field 'rbBankTransfer'", RadioButton.class);
    bankTransferView = view;
    view.setOnClickListener(new BankClickListener(this, target));
    target.rvInvoice = Utils.findRequiredViewAsType(source, R.id.rvInvoice, "field 'rvInvoice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentGamePaymentMethods target = this.target;
    // A second unbind throws, because target is cleared on the first call; detaching the listeners
    // drops their references to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbWallet = null;
    target.rbVisa = null;
    target.rbBankTransfer = null;
    target.rvInvoice = null;

    walletView.setOnClickListener(null);
    walletView = null;
    visaView.setOnClickListener(null);
    visaView = null;
    bankTransferView.setOnClickListener(null);
    bankTransferView = null;
  }
}
