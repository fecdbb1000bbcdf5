package com.lorneto.tajsoft.fragments;

import android.content.Intent;

import com.lorneto.tajsoft.activityChangePhoneOtpVerification;
import com.lorneto.tajsoft.connections.response.BaseResponse;
import com.lorneto.tajsoft.util.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class PhoneChangeCallback implements Callback<BaseResponse> {
    final fragmentProfile activity;
    final String phone;

    PhoneChangeCallback(fragmentProfile activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // The loading dialog is dismissed only while it is still added, and any error from
        // dismissing is printed rather than thrown.
        if (activity.loadingDialog.isAdded()) {
            try {
                activity.loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // A cancelled call shows no error dialog.
        if (!call.isCanceled()) {
            DialogHelper.showErrorDialog(activity.getActivity(), t.getMessage());
        }
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        if (activity.loadingDialog.isAdded()) {
            try {
                activity.loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        BaseResponse map = response.body();
        // On success the new number goes to the OTP verification screen under the "phone" extra.
        if (!map.error) {
            Intent intent = new Intent(activity.getActivity(), activityChangePhoneOtpVerification.class);
            intent.putExtra("phone", this.phone);
            activity.startActivity(intent);
        } else {
            DialogHelper.showErrorDialog(activity.getActivity(), map.message);

        }


    }
}
