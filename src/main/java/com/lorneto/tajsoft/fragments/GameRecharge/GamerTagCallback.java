/*
 * Handles the reply to the gamer-tag lookup started by doCheckPubgGamerID. Both paths close the
 * fragment's loading dialog if it is showing. A successful body puts the server's message into
 * tvGamerID. A flagged error, a null body or a failed call ends in an error dialog.
 */
package com.lorneto.tajsoft.fragments.GameRecharge;

import com.lorneto.tajsoft.connections.response.BaseResponse;
import com.lorneto.tajsoft.util.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class GamerTagCallback implements Callback<BaseResponse> {
    final fragmentGameRechargeInfo fragment;

    GamerTagCallback(fragmentGameRechargeInfo _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // isAdded guards against dismissing a dialog that was never shown, and a dismiss that
        // throws is only logged, so the error dialog below still runs.
        if (fragment.loadingDialog.isAdded()) {
            try {
                fragment.loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A cancelled call shows no dialog; only real failures reach the user.
        if (!call.isCanceled()) {
            DialogHelper.showErrorDialog(fragment.getActivity(),"" + t.getMessage());
        }
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // A response with no body, such as an HTTP error status, is handled as a failure, and
        // onFailure then dismisses the dialog itself.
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

        BaseResponse result = response.body();
        // The server marks success with error == false, and message then holds the text shown as
        // the gamer tag.
        if (!result.error) {
            fragment.tvGamerID.setText(result.message);
        } else {
            DialogHelper.showErrorDialog(fragment.getActivity(),result.message);
        }
    }
}
