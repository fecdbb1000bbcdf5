/*
 * Lets the user pick a favourite payment method among wallet, Visa and bank transfer, and lists
 * invoices in a vertical RecyclerView. The radio buttons are checked from the stored favourite
 * when the view is created. Clicks come in through the listeners that
 * FragmentFavPaymentMethods_ViewBinding attaches and call doCash, doVisa or doBankPayment, which
 * write the new choice to the session.
 */
package com.lorneto.tajsoft.fragments.FavPaymentMethod;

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
import com.lorneto.tajsoft.adapter.InvoiceAdapter;
import com.lorneto.tajsoft.util.AppUtils;

public class FragmentFavPaymentMethods extends Fragment {
    InvoiceAdapter adapter;

    private View rootView = null;

    RecyclerView rvInvoice;

    RadioButton rbWallet;
    RadioButton rbVisa;
    RadioButton rbBankTransfer;

    private void setupViews() {
        // Each button is checked only when the stored value matches its label case-insensitively,
        // so an unknown value leaves all three unchecked.
        rbWallet.setChecked(MyApplication.sessionHelper.getFavPayment("WALLET").equalsIgnoreCase("WALLET"));
        rbVisa.setChecked(MyApplication.sessionHelper.getFavPayment("WALLET").equalsIgnoreCase("VISA"));
        rbBankTransfer.setChecked(MyApplication.sessionHelper.getFavPayment("WALLET").equalsIgnoreCase("BANK_TRANSFER"));

        //initial adapter
        adapter = new InvoiceAdapter(getActivity());

        //setup recycleview
        rvInvoice.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        rvInvoice.setAdapter(adapter);
    }

    /**
     * Stores WALLET, the same label that setupViews and FragmentFavPayment test for the wallet
     * option.
     */
    void doCash() {
        MyApplication.sessionHelper.setFavPayment("WALLET");
    }

    void doVisa() {
        MyApplication.sessionHelper.setFavPayment("VISA");
    }

    void doBankPayment() {
        MyApplication.sessionHelper.setFavPayment("BANK_TRANSFER");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_buy_payment_methods, container, false);
        }
        AppUtils.alwaysHideSoftInput(getActivity());
        // Bound before setupViews, which reads the radio buttons and the RecyclerView.
        ButterKnife.bind(this, rootView);

        //initial screen data.
        setupViews();

        return rootView;
    }
}
