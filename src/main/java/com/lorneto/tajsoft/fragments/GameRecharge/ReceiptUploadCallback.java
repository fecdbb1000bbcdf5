/*
 * Handles the reply to a receipt photo upload for the payment screen. A success stores the
 * server's uploaded name in the shared request and shows the file name on the button. A failed
 * call resets the button label and uploadedPhotoName.
 */
package com.lorneto.tajsoft.fragments.GameRecharge;

import android.widget.Toast;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.connections.response.UploadResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class ReceiptUploadCallback implements Callback<UploadResponse> {
    final fragmentGamePayment payment;

    ReceiptUploadCallback(fragmentGamePayment _payment) {
        payment = _payment;
    }

    @Override
    public void onFailure(Call<UploadResponse> call, Throwable t) {
        // On failure the button goes back to its add-receipt label and the local photo name is
        // cleared, so no earlier upload stays on screen.
        payment.btnTransPicture.setText(payment.getString(R.string.add_receipt_photo));
        payment.uploadedPhotoName = "";
        // A cancelled call shows no toast, so only real failures reach the user.
        if (!call.isCanceled()) {
            Toast.makeText(payment.getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
        // A null body, such as from an HTTP error status, goes through the same reset path as a
        // failed call.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        UploadResponse result = response.body();

        // On success gamePaymentRequest keeps the server-side uploadedName, while the button shows
        // fileName.
        if (!result.error) {
            MyApplication.gamePaymentRequest.setTransferPhoto(result.uploadedName);

            payment.btnTransPicture.setText(result.fileName);
        } else {
            // A server-side error only shows the message, and the button text and stored photo are
            // left unchanged.
            Toast.makeText(payment.getActivity(), "" + result.message, Toast.LENGTH_SHORT).show();
        }
    }
}
