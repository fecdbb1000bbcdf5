/*
 * Handles the payment-options response, which also serves as the version check for the main
 * fragment. A missing body is routed through onFailure, which hides the spinner, shows the empty
 * state and, unless the call was cancelled, an error dialog. When the server's minimum version
 * exceeds 2, the force-update screen starts and the host activity finishes. Otherwise the VAT
 * settings and bank accounts go into MyApplication's static fields and the categories fill the
 * adapter; the update banner is shown when the latest version exceeds 2.
 */
package com.lorneto.tajsoft.fragments;

import android.content.Intent;
import android.view.View;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.activityForceUpdate;
import com.lorneto.tajsoft.connections.response.PaymentOptionsResponse;
import com.lorneto.tajsoft.util.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class UpdateCheckCallback implements Callback<PaymentOptionsResponse> {

    final fragmentMain fragment;

    UpdateCheckCallback(fragmentMain fragment){
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<PaymentOptionsResponse> call, Throwable t) {
        fragment.prgLoadingItem.setVisibility(View.GONE);
        fragment.liNoItem.setVisibility(View.VISIBLE);
        t.printStackTrace();
        if(!(call.isCanceled())){
            DialogHelper.showErrorDialog(fragment.getActivity(), "Error: " + t.getMessage());
        }
    }

    @Override
    public void onResponse(Call<PaymentOptionsResponse> call, Response<PaymentOptionsResponse> response) {
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        PaymentOptionsResponse resp = response.body();
        fragment.prgLoadingItem.setVisibility(View.GONE);
        if(!resp.error){

            // force an update when the required version is newer than 2
            if(2 < resp.getMinVersion()){
                fragment.startActivity(new Intent(fragment.getActivity(), activityForceUpdate.class));
                fragment.getActivity().finish();
            } else {
                // These statics are set only on this path, so a forced update or an error flag
                // leaves their previous values in place.
                MyApplication.paymentSettings = resp.getPaymentVat();
                MyApplication.bankAccounts = resp.getBankAccounts();
                if(resp.getItems().size() != 0){
                    fragment.itemsAdapter.setCategories(resp.getItems());
                    if(2 < resp.getLatestVersion()){
                        fragment.llNewUpdate.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty category list shows the empty state and skips the latest-version
                    // check, so the banner stays hidden.
                    fragment.liNoItem.setVisibility(View.VISIBLE);
                }
            }
        } else {
            fragment.liNoItem.setVisibility(View.VISIBLE);
        }
    }
}
