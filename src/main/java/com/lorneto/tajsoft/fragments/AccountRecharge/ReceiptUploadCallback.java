/*
 * Handles the reply to the receipt image upload. On success the server's stored name becomes
 * receiptUrl, which requestRecharge later sends, and the picture button shows the file name. A
 * failed call resets both; a server error flag only shows its message.
 */
package com.lorneto.tajsoft.fragments.AccountRecharge;

import android.widget.Toast;

import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.connections.response.UploadResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class ReceiptUploadCallback implements Callback<UploadResponse> {

    final fragmentBankRecharge fragment;

    ReceiptUploadCallback(fragmentBankRecharge fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<UploadResponse> call, Throwable t) {
        fragment.btnPicture.setText(fragment.getString(R.string.add_receipt_photo));
        // Clearing it means a later recharge request goes out with an empty receipt name.
        fragment.receiptUrl = "";
        // Appending "" turns a null message into the text "null" for the toast.
        if (!call.isCanceled())
            Toast.makeText(fragment.getActivity(), t.getMessage() + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        UploadResponse imageUploadResponse = response.body();
        if (!imageUploadResponse.error) {
            fragment.receiptUrl = imageUploadResponse.uploadedName;
            fragment.btnPicture.setText(imageUploadResponse.fileName);
        } else {
            // Here receiptUrl and the button keep whatever an earlier upload set.
            Toast.makeText(fragment.getActivity(), imageUploadResponse.message + "", Toast.LENGTH_SHORT).show();
        }
    }
}
