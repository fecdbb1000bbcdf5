/*
 * Connects FragmentFavPaymentMethods to its layout: the constructor looks up the three radio
 * buttons and the invoice list in the given view, stores them in the fragment's fields and
 * attaches a click listener to each button. The button views are kept so that unbind can detach
 * those listeners later, and unbind may run only once per binding.
 */
package com.lorneto.tajsoft.fragments.FavPaymentMethod;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.tajsoft.R;

public class FragmentFavPaymentMethods_ViewBinding implements Unbinder {
    private FragmentFavPaymentMethods target;

    private View walletView;

    private View visaView;

    private View bankTransferView;

    public FragmentFavPaymentMethods_ViewBinding(final FragmentFavPaymentMethods target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field and method if the layout lacks this view;
        // castView fails in the same way on a wrong widget type.
        view = Utils.findRequiredView(source, R.id.rbWallet, "field 'rbWallet' and method 'doCash'");
        target.rbWallet = Utils.castView(view, R.id.rbWallet, "field 'rbWallet'", RadioButton.class);
        walletView = view;
        walletView.setOnClickListener(new WalletClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.rbVisa, "field 'rbVisa' and method 'doVisa'");
        target.rbVisa = Utils.castView(view, R.id.rbVisa, "field 'rbVisa'", RadioButton.class);
        visaView = view;
        visaView.setOnClickListener(new VisaClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.rbBankTransfer, "field 'rbBankTransfer' and method 'doBankPayment'");
        target.rbBankTransfer = Utils.castView(view, R.id.rbBankTransfer, "field 'rbBankTransfer'", RadioButton.class);
        bankTransferView = view;
        bankTransferView.setOnClickListener(new BankTransferClickListener(this, target));

        // The list needs no listener, so only its view is looked up.
        target.rvInvoice = Utils.findRequiredViewAsType(source, R.id.rvInvoice, "field 'rvInvoice'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FragmentFavPaymentMethods target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbWallet = null;
        target.rbVisa = null;
        target.rbBankTransfer = null;
        target.rvInvoice = null;

        // Removing the listeners drops their references to the fragment.
        walletView.setOnClickListener(null);
        walletView = null;
        visaView.setOnClickListener(null);
        visaView = null;
        bankTransferView.setOnClickListener(null);
        bankTransferView = null;

    }
}
