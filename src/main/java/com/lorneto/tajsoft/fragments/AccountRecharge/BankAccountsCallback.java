/*
 * Handles the reply to the bank-list request that fragmentBankAccounts makes, writing straight
 * into that fragment's views and adapter. Every path hides the loading spinner. A failed call, a
 * missing body, an error flag or an empty list shows the no-items panel, and only a non-empty list
 * reaches the adapter.
 */
package com.lorneto.tajsoft.fragments.AccountRecharge;

import android.view.View;

import com.lorneto.tajsoft.connections.response.BankAccountListResponse;
import com.lorneto.tajsoft.util.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class BankAccountsCallback implements Callback<BankAccountListResponse> {

    /**
     * Shared with the fragment: prgLoadingItem, liNoItem, adapter and activity are read from it,
     * so they must be set before the call is enqueued.
     */
    final fragmentBankAccounts fragment;

    BankAccountsCallback(fragmentBankAccounts fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<BankAccountListResponse> call, Throwable t) {
        fragment.prgLoadingItem.setVisibility(View.GONE);
        fragment.liNoItem.setVisibility(View.VISIBLE);
        t.printStackTrace();
        // A cancelled call still switches the panels but shows no dialog.
        if (!call.isCanceled()) {
            DialogHelper.showErrorDialog(fragment.activity, "Error: " + t.getMessage());
        }
    }

    @Override
    public void onResponse(Call<BankAccountListResponse> call, Response<BankAccountListResponse> response) {
        if (response.body() == null) {
            // A missing body, as Retrofit gives for a non-2xx status, goes through onFailure so
            // the same panel and dialog appear.
            onFailure(call, new HttpException(response));
            return;
        }
        BankAccountListResponse bankAccountListResponse = response.body();
        fragment.prgLoadingItem.setVisibility(View.GONE);
        // getItems() is read only when error is false, because the && stops at the first false
        // operand.
        if (!bankAccountListResponse.error && bankAccountListResponse.getItems().size() != 0) {
            fragment.adapter.setBanks(bankAccountListResponse.getItems());
        } else {
            fragment.liNoItem.setVisibility(View.VISIBLE);
        }
    }
}
