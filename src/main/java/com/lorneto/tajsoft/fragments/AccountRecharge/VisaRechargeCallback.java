/*
 * Retrofit callback for the visa recharge call made by fragmentRechargeMethods.submitVisaRecharge.
 * Both paths first dismiss the fragment's loading dialog. A body with error false opens
 * activityWebView with the message as its "webUrl" extra. An error flag, a null body or a failed
 * call shows an error dialog, unless the call was canceled.
 */
package com.lorneto.tajsoft.fragments.AccountRecharge;

import android.content.Intent;

import com.lorneto.tajsoft.activities.activityWebView;
import com.lorneto.tajsoft.connections.response.BaseResponse;
import com.lorneto.tajsoft.util.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class VisaRechargeCallback implements Callback<BaseResponse> {
  final fragmentRechargeMethods rechargeFragment;

  VisaRechargeCallback(fragmentRechargeMethods rechargeFragment) {
    this.rechargeFragment = rechargeFragment;
  }


  @Override
  public void onFailure(Call<BaseResponse> call, Throwable t) {
    // isAdded guards the dismiss, and any exception from dismissing is only printed so the error
    // handling below still runs.
    if (rechargeFragment.loadingDialog.isAdded()){
      try {
        rechargeFragment.loadingDialog.dismiss();
      }  catch (Exception e){
        e.printStackTrace();
      }
    }


    // A canceled call still dismisses the loader but shows no error.
    if (call.isCanceled())
      return;

    DialogHelper.showErrorDialog(
            rechargeFragment.getActivity(),
            t.getMessage());
  }

  @Override
  public void onResponse(Call<BaseResponse> call, Response<BaseResponse> httpResponse) {
    // A null body, as Retrofit gives for a non-2xx status, is turned into an HttpException so
    // onFailure dismisses the loader and shows its message.
    if (httpResponse.body() == null) {
      onFailure(call, new HttpException(httpResponse));
      return;
    }
    if (rechargeFragment.loadingDialog.isAdded()){
      try {
        rechargeFragment.loadingDialog.dismiss();
      }  catch (Exception e){
        e.printStackTrace();
      }
    }

    BaseResponse response = httpResponse.body();
    if (!response.error) {
      Intent intent = new Intent(rechargeFragment.getActivity(), activityWebView.class);
      intent.putExtra("webUrl", response.message);
      rechargeFragment.startActivity(intent);
    }
    else
      DialogHelper.showErrorDialog(
              rechargeFragment.getActivity(),
              response.message);
  }
}
