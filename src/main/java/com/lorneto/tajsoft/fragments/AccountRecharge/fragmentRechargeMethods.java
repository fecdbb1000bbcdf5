/*
 * Recharge method picker: onCreateView binds the list, makes a non-cancelable loading dialog and
 * fills the list with bank transfer and visa entries. A pick of 1 swaps in fragmentBankAccounts,
 * while picks 2 and 3 open an amount dialog whose OK button stores amount and starts the card
 * screen. The card result returns through onActivityResult, which sends the card fields and the
 * stored amount to the visa recharge API. VisaRechargeCallback handles the reply and shares the
 * loading dialog with this fragment.
 */
package com.lorneto.tajsoft.fragments.AccountRecharge;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.adapter.PaymentMethodAdapter;
import com.lorneto.tajsoft.activityMain;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.connections.response.BaseResponse;
import com.lorneto.tajsoft.dialogs.LoadingDialog;
import com.lorneto.tajsoft.listeners.OnIndexChanged;
import com.lorneto.tajsoft.model.PaymentMethod;
import com.lorneto.tajsoft.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class fragmentRechargeMethods extends Fragment implements OnIndexChanged{
    /**
     * RechargeAmountClickListener opens the card screen with this request code, and
     * onActivityResult takes only the card result that carries it.
     */
    final int cardEditRequestCode = 3647;
    View rootView;

    RecyclerView rvItems;


    private PaymentMethodAdapter adapter;
    /**
     * Created in onCreateView, shown by submitVisaRecharge and dismissed by VisaRechargeCallback,
     * so it must exist before any recharge call.
     */
    LoadingDialog loadingDialog;


    /**
     * Set by RechargeAmountClickListener from the dialog input and sent with the visa recharge;
     * stays 0 until a valid number is entered.
     */
    int amount = 0;
    /**
     * Set to pos - 2 in onIndexChanged, so picks 2 and 3 give 0 and 1.
     */
    private int paymentType = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recharge_methods, container, false);
        // Binding must run before setupMethodList, which uses rvItems as filled in by
        // fragmentRechargeMethods_ViewBinding.
        ButterKnife.bind(this, rootView);

        loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);

        setupMethodList();
        updateTitle();
        return rootView;
    }

    /**
     * The cast throws ClassCastException if the host activity is not an activityMain.
     */
    private void updateTitle(){
        ((activityMain)getActivity())
                .setToolbarTitle(R.string.select_recharge_method);
    }


    private List<PaymentMethod> paymentMethods = new ArrayList<PaymentMethod>();
    private void setupMethodList(){
        adapter =new PaymentMethodAdapter(getActivity(), this);
        // A one-column grid lays the methods out as a single vertical list.
        rvItems.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        rvItems.setAdapter(adapter);

        paymentMethods.add(new PaymentMethod(getString(R.string.bank_transfer), R.drawable.ic_bank_new, 1));
        paymentMethods.add(new PaymentMethod(getString(R.string.visa), R.drawable.ic_credit_card, 3));

        adapter.setItems(paymentMethods);
    }

    /**
     * Builds the amount prompt: OK goes to RechargeAmountClickListener with the same EditText, and
     * Cancel closes it through CancelDialogClickListener.
     */
    void showAmountDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.please_enter_required_amount));

        final EditText input = new EditText(getActivity());
        // The phone input type gives a numeric keypad but still allows characters such as '*' or
        // '#' that parseInt later rejects.
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        input.setHint(getString(R.string.number_only));
        builder.setView(input);


        builder.setPositiveButton(
                getString(R.string.dialog_ok),
                new RechargeAmountClickListener(this, input));

        builder.setNegativeButton(getString(R.string.cancel),
                new CancelDialogClickListener(this));

        builder.show();
    }



    // bank transfer opens the account list, the other methods ask for an amount first
    @Override
    public void onIndexChanged(int pos) {
        // Example: pos 1 passes a new fragmentBankAccounts and this fragment to
        // AppUtils.showFragment; pos 3 sets paymentType to 1 and shows the amount dialog; any
        // other value does nothing.
        if (pos == 1)
            AppUtils.showFragment((activityMain) getActivity(), new fragmentBankAccounts(), this);
        else
            if (pos == 2 ||
                pos == 3) {

                paymentType = pos - 2;
                showAmountDialog();
            }
    }


    /**
     * Needs MyApplication.currentUser to be set, since its token is sent with the card fields and
     * the stored amount.
     */
    void submitVisaRecharge(String name, String pan, String exp, String cvv){
        Call<BaseResponse> call = ApiClient.getClient()
                        .visaRechargeAccount(MyApplication.currentUser.getToken(),
                                name, pan, exp, cvv, amount);

        // The loader is shown only when not already added; a failure to show is printed and the
        // request still goes out.
        if (!loadingDialog.isAdded()){
            try {
                loadingDialog.show(getFragmentManager(), getString(R.string.loading_data));
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        // enqueue runs the request in the background, and VisaRechargeCallback dismisses the
        // loader and handles the reply.
        call.enqueue(new VisaRechargeCallback(this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with another request code, or a card screen closed without RESULT_OK, are
        // ignored; the extra keys must match those CardEditActivity puts in its result.
        if (requestCode == cardEditRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                String name = data.getStringExtra("card_holder_name");
                String pan = data.getStringExtra("card_number");
                String exp = data.getStringExtra("card_expiry");
                String cvv = data.getStringExtra("card_cvv");

                submitVisaRecharge(name,pan,exp,cvv);
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The toolbar title is set again each time the fragment becomes visible; any exception,
        // such as from a missing host activity, is only printed.
        if (!isHidden()) {
            try {
                updateTitle();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
