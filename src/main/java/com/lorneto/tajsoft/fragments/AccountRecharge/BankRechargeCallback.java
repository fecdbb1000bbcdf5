/*
 * Finishes a recharge request sent by fragmentBankRecharge. Both paths first close the loading
 * dialog if it is showing. On success the sender name and account number are saved to the session
 * for the next form, every form field is cleared, and an order-complete screen opens with the
 * server's message while the host activity finishes. A server error flag or a failed call shows an
 * error dialog instead.
 */
package com.lorneto.tajsoft.fragments.AccountRecharge;

import android.content.Intent;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.activityOrderComplete;
import com.lorneto.tajsoft.connections.response.BaseResponse;
import com.lorneto.tajsoft.util.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class BankRechargeCallback implements Callback<BaseResponse> {

    final fragmentBankRecharge fragment;

    BankRechargeCallback(fragmentBankRecharge fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // isAdded skips dismissing a dialog that is not showing, and the catch keeps a throwing
        // dismiss from stopping the error dialog below.
        if (fragment.loadingDialog.isAdded()) {
            try {
                fragment.loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!call.isCanceled()) {
            DialogHelper.showErrorDialog(fragment.getActivity(), t.getMessage());
        }
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // A null body is treated as a transport failure: onFailure dismisses the dialog, and the
        // return keeps the form untouched.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        if (fragment.loadingDialog.isAdded()) {
            try {
                fragment.loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        BaseResponse baseResponse = response.body();
        if (!baseResponse.error) {
            // The trimmed name and account are saved before the fields are cleared below; in the
            // reverse order empty strings would be stored.
            MyApplication.sessionHelper.setTransName(fragment.etSenderName.getText().toString().trim());
            MyApplication.sessionHelper.setTransAccNo(fragment.etSenderAccount.getText().toString().trim());
            fragment.etBankID.setText("");
            fragment.etSenderAccount.setText("");
            fragment.etSenderName.setText("");
            fragment.etSentAmount.setText("");
            fragment.etSentDate.setText("");
            Intent i = new Intent(fragment.getActivity(), activityOrderComplete.class);
            i.putExtra("message", baseResponse.message);
            // The message extra carries the server's text to the completion screen, and finishing
            // the activity removes the form from the back stack.
            fragment.startActivity(i);
            fragment.getActivity().finish();
        } else {
            DialogHelper.showErrorDialog(fragment.getActivity(), baseResponse.message);
        }
    }
}
