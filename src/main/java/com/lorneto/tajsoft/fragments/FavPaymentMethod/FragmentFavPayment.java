/*
 * Shows the payment details screen for the user's favourite method: it fills the wallet balance,
 * bank transfer and card fields from the session, then shows only the panel for the stored
 * favourite. Its view fields are filled by FragmentFavPayment_ViewBinding through
 * ButterKnife.bind, so they must be bound before populateFields and updatePaymentVisibility run.
 * Every edit to an input goes straight back to the session through a text watcher, either inline
 * or through CardNumberWatcher and ExpireDateWatcher, which also refresh the card and expiry
 * previews.
 */
package com.lorneto.tajsoft.fragments.FavPaymentMethod;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.util.AppUtils;

public class FragmentFavPayment extends Fragment {
    /**
     * Kept across onCreateView calls so the layout is inflated once and then reused.
     */
    private View rootView = null;

    /**
     * Package-private so the binding class in this package can assign them.
     */
    EditText etTransAccountNumber;
    EditText etTransName;
    EditText etHolderName;
    EditText etPan;
    EditText etExpireDate;

    TextView tvExpiratoryDate;
    TextView tvCardNumber;
    TextView tvBalance;

    LinearLayout llVisaPayment;
    LinearLayout llWallet;
    LinearLayout llBankPayment;

    private void populateFields() {
        // The balance is concatenated with an empty string so it is passed as text into the format
        // resource.
        tvBalance.setText(String.format(getString(R.string.x_sdg_str), MyApplication.getCurrentUser().getBalance() + ""));

        // Each field is restored before its watcher is attached, so the restore does not call back
        // into the session setter.
        etTransAccountNumber.setText(MyApplication.sessionHelper.getTransAccNo(""));
        etTransAccountNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                MyApplication.sessionHelper.setTransAccNo(charSequence.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etTransName.setText(MyApplication.sessionHelper.getTransName(""));
        etTransName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                MyApplication.sessionHelper.setTransName(charSequence.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etHolderName.setText(MyApplication.sessionHelper.getVisaHolderName(""));
        etExpireDate.setText(MyApplication.sessionHelper.getExpiryDate());
        etPan.setText(MyApplication.sessionHelper.getVisaPan(""));

        // Previews are only written when a stored value exists; otherwise they keep the text the
        // layout gives them.
        if (etExpireDate.getText().toString().trim().length() > 0) {
            String expiratoryDate = AppUtils.insertSeparator(etExpireDate.getText().toString().trim(),"/",2);
            tvExpiratoryDate.setText(expiratoryDate);
        }

        if (etPan.getText().toString().trim().length() > 0) {
            String pan = AppUtils.insertSeparator(etPan.getText().toString().trim()," ",4);
            tvCardNumber.setText(pan);
        }

        // From here on, edits to the expiry and card fields update both the session and their
        // previews.
        etExpireDate.addTextChangedListener(new ExpireDateWatcher(this));

        etPan.addTextChangedListener(new CardNumberWatcher(this));

        etHolderName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                MyApplication.sessionHelper.setVisaHolderName(charSequence.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void updatePaymentVisibility() {
        llVisaPayment.setVisibility(View.GONE);
        llWallet.setVisibility(View.GONE);
        llBankPayment.setVisibility(View.GONE);

        // All three panels are hidden first, and the stored value can match at most one label, so
        // at most one panel shows; a value that matches none leaves all three hidden.
        if (MyApplication.sessionHelper.getFavPayment("WALLET").equalsIgnoreCase("VISA")){
            llVisaPayment.setVisibility(View.VISIBLE);
        }

        if (MyApplication.sessionHelper.getFavPayment("WALLET").equalsIgnoreCase("WALLET")){
            llWallet.setVisibility(View.VISIBLE);
        }

        if (MyApplication.sessionHelper.getFavPayment("WALLET").equalsIgnoreCase("BANK_TRANSFER")){
            llBankPayment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_fav_payment_info, container, false);
        }
        AppUtils.alwaysHideSoftInput(getActivity());
        // Binding must come before populateFields, which uses the bound views.
        ButterKnife.bind(this, rootView);

        //initial screen data.
        populateFields();

        updatePaymentVisibility();

        return rootView;
    }
}
