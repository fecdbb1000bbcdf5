/*
 * Applies a coupon check reply to activityRechargeGame. After closing the loading dialog, a
 * successful reply stores the coupon info on the activity, passes the computed discount as text to
 * an optional listener and refreshes the total price. Server errors and transport failures go to
 * an error dialog.
 */
package com.lorneto.tajsoft;

import com.lorneto.tajsoft.connections.response.CouponResponse;
import com.lorneto.tajsoft.listeners.OnStringReady;
import com.lorneto.tajsoft.util.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class RechargeCouponCallback implements Callback<CouponResponse> {

    final activityRechargeGame game;
    /**
     * Optional listener; when null, the discount report is skipped but the total is still updated.
     */
    final OnStringReady callback;

    RechargeCouponCallback(activityRechargeGame activity, OnStringReady callback) {
        this.game = activity;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<CouponResponse> call, Throwable t) {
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
    public void onResponse(Call<CouponResponse> call, Response<CouponResponse> response) {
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
        CouponResponse result = response.body();
        if (!result.error) {
            // The coupon is stored on the activity before the discount and total are recomputed
            // there.
            game.coupon = result.getCouponInfo();
            if (callback != null)
                try {
                    // If the listener throws, the exception is only logged, so the total price
                    // update below still happens.
                    callback.onStringReady("" + game.computeDiscount());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            game.updateTotalPrice();
        } else {
            DialogHelper.showErrorDialog(game.activity, result.message);
        }
    }
}
