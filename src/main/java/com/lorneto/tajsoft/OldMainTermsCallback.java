/*
 * Retrofit callback for the older main screen that shows a BaseResponse message in the dialog's
 * tvContent view. A reply with no body becomes an HttpException and goes through onFailure.
 */
package com.lorneto.tajsoft;

import android.app.Dialog;
import android.widget.TextView;
import android.widget.Toast;

import com.lorneto.tajsoft.connections.response.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class OldMainTermsCallback implements Callback<BaseResponse> {
    final activityMainOld activity;
    final Dialog dialog;

    OldMainTermsCallback(activityMainOld oldActivity, Dialog dialog) {
        this.activity = oldActivity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable throwable) {
        throwable.printStackTrace();
        // The stack trace is printed for every failure; a cancelled call shows no toast.
        if (!call.isCanceled()) {
            Toast.makeText(this.activity.getApplicationContext(), "Error: " + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // Non-2xx replies arrive with a null body, so this check sends server errors down the same
        // path as network errors.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        ((TextView) this.dialog.findViewById(R.id.tvContent)).setText(response.body().message);
    }
}
