/*
 * Handles the reply to a game recharge request described by MyApplication.gamePaymentRequest.
 * After the loading dialog closes, a success stores the gamer id. For VISA it then opens
 * activityWebViewPayment with the returned URL. For other methods it posts the new balance on the
 * EventBus, saves it to the current user and the session profile, and replaces this screen with
 * activityRequestTracker. Failures and server errors show an error dialog.
 */
package com.lorneto.tajsoft;

import android.content.Intent;

import com.lorneto.tajsoft.activities.activityWebViewPayment;
import com.lorneto.tajsoft.connections.response.WithdrawalResponse;
import com.lorneto.tajsoft.holder.ValueHolder;
import com.lorneto.tajsoft.util.DialogHelper;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class RechargePaymentCallback implements Callback<WithdrawalResponse> {
    final activityRechargeGame game;

    RechargePaymentCallback(activityRechargeGame activity) {
        this.game = activity;
    }

    @Override
    public void onFailure(Call<WithdrawalResponse> call, Throwable t) {
        if (game.loadingDialog.isAdded())
            try {
                game.loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        if (call.isCanceled())
            return;
        DialogHelper.showErrorDialog(game.activity, "" + t.getMessage());
    }

    @Override
    public void onResponse(Call<WithdrawalResponse> call, Response<WithdrawalResponse> response) {
        // A null body, as on non-2xx responses, is reported through onFailure as an HttpException.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        if (game.loadingDialog.isAdded())
            try {
                game.loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        WithdrawalResponse result = response.body();
        if (!result.error) {
            // The gamer id is stored as the last one used before either branch runs.
            MyApplication.sessionHelper.setGamerId(MyApplication.gamePaymentRequest.getGamerId());
            if ("VISA".equals(MyApplication.gamePaymentRequest.getPaymentMethod())) {
                // Card payments continue in the web view; the message carries the payment URL
                Intent intent = new Intent(game.getApplicationContext(), activityWebViewPayment.class);
                intent.putExtra("webUrl", result.message);
                // Started for a result with request code 765, which the recharge activity's result
                // handling must match; this screen is not finished here.
                game.startActivityForResult(intent, 765);
            } else {
                // The new balance is broadcast as text in a ValueHolder, then written to the
                // in-memory user and persisted through the session profile.
                EventBus.getDefault().post(new ValueHolder("" + result.getCurrentBalance()));
                MyApplication.getCurrentUser().setBalance(result.getCurrentBalance());
                MyApplication.sessionHelper.setProfile(MyApplication.getCurrentUser());

                Intent intent = new Intent(game.getApplicationContext(), activityRequestTracker.class);
                intent.putExtra("trackerTitle", MyApplication.gamePaymentRequest.getGameTitle());
                // The amount shown is taken from the activity's computeTotal(), not from the
                // reply.
                intent.putExtra("trackerAmount", "" + game.computeTotal());
                intent.putExtra("reqid", "" + result.getReqId());
                intent.putExtra("request_type", "GAME_RECHARGE");
                // WALLET payments start at PAYMENT_APPROVAL; any other non-VISA method starts at
                // ON_HOLD.
                intent.putExtra("currentStatus", "WALLET".equals(MyApplication.gamePaymentRequest.getPaymentMethod()) ? "PAYMENT_APPROVAL" : "ON_HOLD");
                game.startActivity(intent);
                game.finish();
            }
        } else {
            DialogHelper.showErrorDialog(game.activity, result.message);
        }
    }
}
