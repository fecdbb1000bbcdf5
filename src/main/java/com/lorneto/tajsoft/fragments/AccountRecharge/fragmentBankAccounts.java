/*
 * Shows the bank accounts a user can recharge into as a two-column grid and opens the recharge
 * form for the one tapped. onCreateView inflates the layout, binds the views, then builds the
 * adapter and starts the list request. BankAccountsCallback later hides the spinner and either
 * fills the adapter or shows the no-items panel. Binding must come before initViews, because
 * loadBanks changes the views' visibility at once.
 */
package com.lorneto.tajsoft.fragments.AccountRecharge;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.activityMain;
import com.lorneto.tajsoft.adapter.BankAdapter;
import com.lorneto.tajsoft.connections.API;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.connections.response.BankAccountListResponse;
import com.lorneto.tajsoft.listeners.OnBankAccountClick;
import com.lorneto.tajsoft.model.BankAccount;
import com.lorneto.tajsoft.util.AppUtils;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;

public class fragmentBankAccounts extends Fragment implements OnBankAccountClick {

    /**
     * Argument key read in onCreate; without it categoryId stays 0.
     */
    private static String categoryKey = "catid";
    /**
     * Holds the latest list request; each loadBanks call replaces it.
     */
    Call<BankAccountListResponse> banksCall;
    BankAdapter adapter;
    Activity activity;
    activityMain mainActivity;
    View rootView;
    RecyclerView rvItems;
    LinearLayout liNoItem;
    GifImageView prgLoadingItem;
    API api = ApiClient.getApi();
    private int categoryId = 0;

    private void initViews() {
        activity = getActivity();
        // The fragment is passed as the OnBankAccountClick listener, so taps in the adapter reach
        // onBankAccountClick.
        adapter = new BankAdapter(getActivity(), this);
        rvItems.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvItems.setAdapter(adapter);
        loadBanks();
    }

    private void loadBanks() {
        // Uses the current user's token, so MyApplication.currentUser must be non-null here.
        banksCall = api.getBanksList(MyApplication.currentUser.getToken());
        // Resets to the loading state before enqueueing, so a reload hides an earlier no-items
        // panel until the callback decides again.
        liNoItem.setVisibility(View.GONE);
        prgLoadingItem.setVisibility(View.VISIBLE);
        banksCall.enqueue(new BankAccountsCallback(this));
    }

    @Override
    public void onBankAccountClick(BankAccount bankAccount) {
        // The tapped account reaches the recharge form through its argument bundle via
        // newInstance.
        AppUtils.showFragment((activityMain) getActivity(), fragmentBankRecharge.newInstance(bankAccount), this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getInt(categoryKey, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.load_item_layout_static, container, false);
        ButterKnife.bind(this, rootView);
        // The host must be an activityMain, or this cast throws.
        mainActivity = (activityMain) getActivity();
        setHasOptionsMenu(true);
        initViews();
        return rootView;
    }
}
