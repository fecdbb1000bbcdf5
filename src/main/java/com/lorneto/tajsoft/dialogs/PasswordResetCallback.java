/*
 * Handles the result of a password reset request for ForgotPasswordDialog. Retrofit leaves the
 * body null for non-2xx responses, so such a response is wrapped in an HttpException and handled
 * by onFailure. When there is a body, its message is shown as a toast, and its error flag decides
 * between showSuccess and a return to the form.
 */
package com.lorneto.tajsoft.dialogs;

import android.view.View;
import android.widget.Toast;

import com.lorneto.tajsoft.connections.response.BaseResponse;
import com.lorneto.tajsoft.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class PasswordResetCallback implements Callback<BaseResponse>
{

    final ForgotPasswordDialog dialog;

    PasswordResetCallback(ForgotPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        BaseResponse bresponse = response.body();
        AppUtils.alwaysHideSoftInput(dialog.getActivity());
        Toast.makeText(dialog.getActivity(), bresponse.message, Toast.LENGTH_SHORT).show();
        if(!bresponse.error)
        {
            dialog.showSuccess();
        } else
        {
            dialog.progressBar.setVisibility(View.GONE);
            dialog.checkIcon.setVisibility(View.GONE);
            dialog.formLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        dialog.progressBar.setVisibility(View.GONE);
        dialog.checkIcon.setVisibility(View.GONE);
        dialog.formLayout.setVisibility(View.VISIBLE);
        t.printStackTrace();
        // A call cancelled by the dialog's onCancel or onDismiss also lands here. The form is
        // restored, but no toast is shown.
        if(!call.isCanceled())
        {
            Toast.makeText(dialog.getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }
}
