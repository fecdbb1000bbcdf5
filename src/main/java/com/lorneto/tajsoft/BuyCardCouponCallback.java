/*
 * Handles the reply to a coupon check on the buy card screen. On success it stores the returned
 * coupon info in the screen's appliedCoupon and asks the screen to recompute its total. An error
 * reply, or a failed call that was not cancelled, shows an error dialog. A reply without a body
 * becomes an HttpException and goes through onFailure, which also closes the loading dialog.
 */
package com.lorneto.tajsoft;

import com.lorneto.tajsoft.connections.response.CouponResponse;
import com.lorneto.tajsoft.util.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class BuyCardCouponCallback implements Callback<CouponResponse>
{
    final activityBuyCard buyCardActivity;

    BuyCardCouponCallback(activityBuyCard buyCard) { this.buyCardActivity = buyCard; }

    @Override
    public void onFailure(Call<CouponResponse> call, Throwable t)
    {
        // Close loading dialog if open
        if (buyCardActivity.loadingDialog.isAdded())
        {
            try
            {
                buyCardActivity.loadingDialog.dismiss();
            }
            catch (Exception ex) { ex.printStackTrace(); }
        }

        // Show message if call isn't canceled
        if (!call.isCanceled())
        {
            // A cancelled call only closes the loading dialog and shows no message.
            String message = "" + t.getMessage();
            DialogHelper.showErrorDialog(buyCardActivity.activity, message);
        }
    }

    @Override
    public void onResponse(Call<CouponResponse> call, Response<CouponResponse> response)
    {
        if (response.body() == null)
        {
            onFailure(call, new HttpException(response));
            return;
        }
        // Close loading dialog if open
        if (buyCardActivity.loadingDialog.isAdded())
        {
            try
            {
                buyCardActivity.loadingDialog.dismiss();
            }
            catch (Exception e) { e.printStackTrace(); }
        }

        CouponResponse resp = response.body();
        //noinspection ConstantConditions
        if (!resp.error)
        {
            // appliedCoupon must be set before updateTotalPrice runs, so the recomputed total uses
            // the new coupon.
            buyCardActivity.appliedCoupon = resp.getCouponInfo();
            buyCardActivity.updateTotalPrice();
        }
        else
            // Display error message
            DialogHelper.showErrorDialog(buyCardActivity.activity, resp.message);

    }
}
