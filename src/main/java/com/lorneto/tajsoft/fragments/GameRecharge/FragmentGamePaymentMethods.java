/*
 * Lets the user pick wallet, card or bank transfer payment for a game recharge and shows an
 * invoice for that choice. The chosen method lives in the shared MyApplication.gamePaymentRequest.
 * Each radio click reaches doCash, doVisa or doBankPayment through a listener. Those methods store
 * the method, ask the host activityRechargeGame to update its total, and rebuild the invoice from
 * the activity's figures. The host must be an activityRechargeGame, since every figure is read
 * through that cast.
 */
package com.lorneto.tajsoft.fragments.GameRecharge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.activityRechargeGame;
import com.lorneto.tajsoft.adapter.InvoiceAdapter;
import com.lorneto.tajsoft.model.InvoiceItem;
import com.lorneto.tajsoft.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentGamePaymentMethods extends Fragment {
    private View rootView = null;
    InvoiceAdapter adapter;
    RadioButton rbWallet;
    RadioButton rbVisa;
    RadioButton rbBankTransfer;
    RecyclerView rvInvoice;


    /**
     * Checks the radio button that matches the stored method, comparing without regard to case; an
     * unknown method leaves all three unchecked. This method also creates the adapter, so it must
     * run before loadInvoiceItems.
     */
    private void setupViews() {
        rbWallet.setChecked(MyApplication.gamePaymentRequest.getPaymentMethod().equalsIgnoreCase("WALLET"));
        rbVisa.setChecked(MyApplication.gamePaymentRequest.getPaymentMethod().equalsIgnoreCase("VISA"));
        rbBankTransfer.setChecked(MyApplication.gamePaymentRequest.getPaymentMethod().equalsIgnoreCase("BANK_TRANSFER"));
        adapter = new InvoiceAdapter(getActivity());
        rvInvoice.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvInvoice.setAdapter(adapter);
    }

    /**
     * Builds four rows in order: base price, fee text, coupon discount and total, each number
     * turned into text by string concatenation.
     */
    private void loadInvoiceItems() {
        List<InvoiceItem> items = new ArrayList<>();
        items.add(new InvoiceItem(getString(R.string.total_amount), "" + ((activityRechargeGame) getActivity()).getBasePrice()));
        items.add(new InvoiceItem(getString(R.string.payment_tax), formatTaxText()));
        items.add(new InvoiceItem(getString(R.string.coupon_discont), "" + ((activityRechargeGame) getActivity()).computeDiscount()));
        items.add(new InvoiceItem(getString(R.string.total_price), "" + ((activityRechargeGame) getActivity()).computeTotal()));
        adapter.setItems(items);
    }

    /**
     * The fee row shows the chosen method's value and a unit: the currency string when the type is
     * "value", otherwise "%". For example, a VISA type "percent" with value 3 passes "3" and "%".
     * The switch matches exact case, and any other method text uses the wallet settings.
     */
    private String formatTaxText() {
        switch (MyApplication.gamePaymentRequest.getPaymentMethod()){
            case "WALLET":
                return String.format(getString(R.string.payment_x_tax_alt), "" + MyApplication.paymentSettings.getWalletValue(), MyApplication.paymentSettings.getWalletType().equalsIgnoreCase("value") ? getString(R.string.currency) : "%");
            case "VISA":
                return String.format(getString(R.string.payment_x_tax_alt), "" + MyApplication.paymentSettings.getVisaValue(), MyApplication.paymentSettings.getVisaType().equalsIgnoreCase("value") ? getString(R.string.currency) : "%");
            case "BANK_TRANSFER":
                return String.format(getString(R.string.payment_x_tax_alt), "" + MyApplication.paymentSettings.getBankValue(), MyApplication.paymentSettings.getBankType().equalsIgnoreCase("value") ? getString(R.string.currency) : "%");
            default:
                return String.format(getString(R.string.payment_x_tax_alt), "" + MyApplication.paymentSettings.getWalletValue(), MyApplication.paymentSettings.getWalletType().equalsIgnoreCase("value") ? getString(R.string.currency) : "%");
        }
    }


    /**
     * The method is stored first, so anything updateTotalPrice reads from gamePaymentRequest
     * already sees it; the invoice is rebuilt last so its rows use the updated figures.
     */
    void doBankPayment(){
        MyApplication.gamePaymentRequest.setPaymentMethod("BANK_TRANSFER");
        ((activityRechargeGame) getActivity()).updateTotalPrice();
        loadInvoiceItems();
    }

    void doCash(){
        MyApplication.gamePaymentRequest.setPaymentMethod("WALLET");
        ((activityRechargeGame) getActivity()).updateTotalPrice();
        loadInvoiceItems();
    }

    void doVisa(){
        MyApplication.gamePaymentRequest.setPaymentMethod("VISA");
        ((activityRechargeGame) getActivity()).updateTotalPrice();
        loadInvoiceItems();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused when the fragment's view is recreated, but binding
        // and setup run again each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_buy_payment_methods, container, false);
        }
        AppUtils.alwaysHideSoftInput(getActivity());
        ButterKnife.bind(this, rootView);
        setupViews();
        loadInvoiceItems();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the invoice whenever the fragment is shown again, since the method or totals may
        // have changed meanwhile. Any exception, such as a null adapter before the view exists, is
        // only printed.
        if (!isHidden()){
            try {
                loadInvoiceItems();
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }
}
