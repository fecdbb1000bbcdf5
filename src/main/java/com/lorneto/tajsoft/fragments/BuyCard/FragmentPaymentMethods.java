/*
 * Shows the three payment method radio buttons and an invoice list for the card purchase. The
 * chosen method lives in MyApplication.paymentRequest. The radio listeners set by
 * FragmentPaymentMethods_ViewBinding call doCash, doVisa or doBankPayment. Each of those stores
 * the method, asks the host activityBuyCard to update its total, and rebuilds the invoice rows.
 * The host must be activityBuyCard, or the casts throw ClassCastException.
 */
package com.lorneto.tajsoft.fragments.BuyCard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.activityBuyCard;
import com.lorneto.tajsoft.adapter.InvoiceAdapter;
import com.lorneto.tajsoft.model.InvoiceItem;
import com.lorneto.tajsoft.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentPaymentMethods extends Fragment {
    // region Variables
    private View rootView = null;
    // endregion

    // region Widgets
    RadioButton rbWallet;
    /**
     * Widget fields are package-private so the binding class can assign them directly; they stay
     * null until onCreateView binds.
     */
    RadioButton rbVisa;
    RadioButton rbBankTransfer;
    RecyclerView rvInvoice;
    // endregion

    // region Adapters
    InvoiceAdapter invoiceAdapter;
    // endregion

    public FragmentPaymentMethods() {
    }

    // region Functions
    private void setupPaymentOptions() {
        // A null payment method throws NullPointerException here; a value matching none of the
        // three strings leaves every radio unchecked.
        rbWallet.setChecked(MyApplication.paymentRequest.getPaymentMethod().equalsIgnoreCase("WALLET"));
        rbVisa.setChecked(MyApplication.paymentRequest.getPaymentMethod().equalsIgnoreCase("VISA"));
        rbBankTransfer.setChecked(MyApplication.paymentRequest.getPaymentMethod().equalsIgnoreCase("BANK_TRANSFER"));

        // A new adapter is made on every onCreateView, even when rootView is reused, so
        // loadInvoiceItems must run afterwards to fill it.
        invoiceAdapter = new InvoiceAdapter(getActivity());
        rvInvoice.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvInvoice.setAdapter(invoiceAdapter);
    }
    private void loadInvoiceItems() {
        List<InvoiceItem> invoiceItems = new ArrayList<>();
        // Four rows in fixed order: base price, tax label, coupon discount and final price, each
        // computed by the host activity from the current request.
        invoiceItems.add(new InvoiceItem(getString(R.string.total_amount), "" + ((activityBuyCard) getActivity()).computeBasePrice()));
        invoiceItems.add(new InvoiceItem(getString(R.string.payment_tax), buildTaxLabel()));
        invoiceItems.add(new InvoiceItem(getString(R.string.coupon_discont), "" + ((activityBuyCard) getActivity()).computeDiscount()));
        invoiceItems.add(new InvoiceItem(getString(R.string.total_price), "" + ((activityBuyCard) getActivity()).computeFinalPrice()));

        invoiceAdapter.setItems(invoiceItems);
    }
    private String buildTaxLabel() {
        // Unlike setupPaymentOptions, the switch is case-sensitive. Any value other than VISA or
        // BANK_TRANSFER, including WALLET, gets the wallet fee.
        switch (MyApplication.paymentRequest.getPaymentMethod()) {
            case "VISA":
                // A fee type equal to "value" in any case shows the currency unit; any other type
                // shows %. For example, 2 with type percent formats as "2" and "%".
                return String.format(getString(R.string.payment_x_tax_alt), "" + MyApplication.paymentSettings.getVisaValue(), MyApplication.paymentSettings.getVisaType().equalsIgnoreCase("value") ? getString(R.string.currency) : "%");
            case "BANK_TRANSFER":
                return String.format(getString(R.string.payment_x_tax_alt), "" + MyApplication.paymentSettings.getBankValue(), MyApplication.paymentSettings.getBankType().equalsIgnoreCase("value") ? getString(R.string.currency) : "%");
            default:
                return String.format(getString(R.string.payment_x_tax_alt), "" + MyApplication.paymentSettings.getWalletValue(), MyApplication.paymentSettings.getWalletType().equalsIgnoreCase("value") ? getString(R.string.currency) : "%");
        }
    }
    // endregion

    // region Click handlers
    void doBankPayment() {
        // The method is stored before updateTotalPrice so the host recomputes with the new fee;
        // the invoice is then rebuilt from that same state.
        MyApplication.paymentRequest.setPaymentMethod("BANK_TRANSFER");
        ((activityBuyCard) getActivity()).updateTotalPrice();
        loadInvoiceItems();
    }
    void doCash() {
        MyApplication.paymentRequest.setPaymentMethod("WALLET");
        ((activityBuyCard) getActivity()).updateTotalPrice();
        loadInvoiceItems();
    }
    void doVisa() {
        MyApplication.paymentRequest.setPaymentMethod("VISA");
        ((activityBuyCard) getActivity()).updateTotalPrice();
        loadInvoiceItems();
    }
    // endregion

    // region Default
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so later calls reuse the same view tree; container only
        // supplies layout params because attachToRoot is false.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_buy_payment_methods, container, false);
        }
        AppUtils.alwaysHideSoftInput(getActivity());
        // Binding has to come before setupPaymentOptions, which dereferences the widget fields.
        ButterKnife.bind(this, rootView);
        setupPaymentOptions();
        loadInvoiceItems();
        return rootView;
    }
    // endregion
}
