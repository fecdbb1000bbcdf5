/*
 * Handles the Retrofit result of uploading the transfer receipt photo for FragmentPayment. On
 * success it stores the server's uploaded name in the payment request and shows the file name on
 * the button. Transport failures and missing bodies reset the button and imagePath.
 */
package com.lorneto.tajsoft.fragments.BuyCard;

import android.widget.Toast;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.connections.response.UploadResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class UploadCallback implements Callback<UploadResponse> {
    final FragmentPayment payment;
    UploadCallback(FragmentPayment payment) { this.payment = payment; }
    @Override
    public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
        // A missing body, as with an unsuccessful HTTP status, is wrapped in HttpException and
        // sent to onFailure, so both paths reset the same way.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        UploadResponse uploadResponse = response.body();
        // A server-reported error only toasts the message, leaving the button text and imagePath
        // unchanged.
        if (!uploadResponse.error) {
            MyApplication.paymentRequest.setTransferPhoto(uploadResponse.uploadedName);
            payment.btnTransPicture.setText(uploadResponse.fileName);
        } else {
            Toast.makeText(payment.getActivity(), "" + uploadResponse.message, Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onFailure(Call<UploadResponse> call, Throwable t) {
        payment.btnTransPicture.setText(payment.getString(R.string.add_receipt_photo));
        payment.imagePath = "";
        // A cancelled call resets the state silently, without a toast.
        if (!call.isCanceled())
            Toast.makeText(payment.getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
