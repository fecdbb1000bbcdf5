/*
 * Retrofit callback for a phone-number change request made from the profile fragment. A transport
 * failure or a missing body hides the fragment's loading dialog and shows an error, unless the
 * call was cancelled. A body without the error flag opens the OTP verification screen with the new
 * number as the "phone" extra; otherwise the server's message is shown.
 */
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
    final fragmentProfile profile;
    final String phone;

    PhoneChangeCallback(fragmentProfile profile, String phone) {
        this.profile = profile;
        this.phone = phone;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // isAdded keeps dismiss from running on a loading dialog that is not attached; any
        // exception from dismiss is printed rather than thrown.
        if (profile.loadingDialog.isAdded()) {
            try {
                profile.loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // A cancelled call still hides the loading dialog but gets no error dialog.
        if (!call.isCanceled()) {
            DialogHelper.showErrorDialog(profile.getActivity(), t.getMessage());
        }
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (response.body() == null) {
            // Retrofit gives a null body for non-2xx replies, so this turns them into an
            // HttpException and reuses onFailure, which hides the loading dialog and shows the
            // status text.
            onFailure(call, new HttpException(response));
            return;
        }
        if (profile.loadingDialog.isAdded()) {
            try {
                profile.loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        BaseResponse result = response.body();
        if (!result.error) {
            Intent intent = new Intent(profile.getActivity(), activityChangePhoneOtpVerification.class);
            // The verification screen gets the number stored at construction, not anything from
            // the response.
            intent.putExtra("phone", this.phone);
            profile.startActivity(intent);
        } else {
            DialogHelper.showErrorDialog(profile.getActivity(), result.message);

        }


    }
}
