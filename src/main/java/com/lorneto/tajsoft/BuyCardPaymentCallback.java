/*
 * Receives the payment summary after a card purchase is submitted. Each outcome first closes the
 * loading dialog if it is added, and a reply without a body is sent to onFailure as an
 * HttpException. After a successful reply updates the balance, the flow goes to the order complete
 * screen, a web payment screen or an in-place success dialog. An error reply shows resp.message
 * without the history hint.
 */
package com.lorneto.tajsoft;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;

import com.lorneto.tajsoft.activities.activityWebViewPayment;
import com.lorneto.tajsoft.connections.response.PaymentSummaryResponse;
import com.lorneto.tajsoft.dialogs.paymentSuccessDialog;
import com.lorneto.tajsoft.holder.ValueHolder;
import com.lorneto.tajsoft.util.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Handles the card purchase summary. On success it stores the new balance, then branches on
 * MyApplication.paymentRequest.getPaymentMethod() to pick the next screen.
 */
class BuyCardPaymentCallback implements Callback<PaymentSummaryResponse>
{
    final activityBuyCard buyCardActivity;

    BuyCardPaymentCallback(activityBuyCard buyCard) { this.buyCardActivity = buyCard; }

    @Override
    public void onFailure(Call<PaymentSummaryResponse> call, Throwable t)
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
            String message = "" + t.getMessage();
            DialogHelper.showErrorDialog(buyCardActivity.activity, message);
        }
    }

    @Override
    public void onResponse(Call<PaymentSummaryResponse> call, Response<PaymentSummaryResponse> response)
    {
        if (response.body() == null)
        {
            // The return keeps the null body from reaching the code below, where resp.error would
            // be read.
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
            catch (Exception ex) { ex.printStackTrace(); }
        }

        PaymentSummaryResponse resp = response.body();
        //noinspection ConstantConditions
        if (!resp.error)
        {
            // The balance is set on the current user, posted as text on the EventBus, and then the
            // updated profile is saved through sessionHelper.
            MyApplication.getCurrentUser().setBalance(resp.getCurrentBalance());
            org.greenrobot.eventbus.EventBus.getDefault().post(new ValueHolder("" + resp.getCurrentBalance()));
            MyApplication.sessionHelper.setProfile(MyApplication.getCurrentUser());
            if (MyApplication.paymentRequest.getPaymentMethod().equals("BANK_TRANSFER"))
            {
                // For a bank transfer the order complete screen gets the review notice under the
                // "message" extra. finish() then removes the buy card screen, so Back cannot reach
                // it again.
                Intent intent = new Intent(buyCardActivity.getApplicationContext(), activityOrderComplete.class);
                intent.putExtra("message", buyCardActivity.getString(R.string.your_order_is_being_reviewed));
                buyCardActivity.startActivity(intent);
                buyCardActivity.finish();
            }
            else if (MyApplication.paymentRequest.getPaymentMethod().equals("VISA"))
            {
                // For VISA the server's message field is used as the URL under "webUrl". The web
                // view starts for a result with request code 765 and the buy card screen stays
                // open, so its result handling has to match that same code.
                Intent intent = new Intent(buyCardActivity.getApplicationContext(), activityWebViewPayment.class);
                intent.putExtra("webUrl", resp.message);
                buyCardActivity.startActivityForResult(intent, 765);
            }
            else
            {
                // Get to know the current fragment fragmentManager
                FragmentManager currentFragmentManager = buyCardActivity.getFragmentManager();
                // Create new transaction
                FragmentTransaction transaction = currentFragmentManager.beginTransaction();
                // Any other method value, including one that matches neither string, shows
                // paymentSuccessDialog over the content view. Back removes that dialog because the
                // transaction is added to the back stack.
                paymentSuccessDialog dialog = paymentSuccessDialog.newInstance(resp);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.add(android.R.id.content, dialog).addToBackStack(null).commit();
            }
        }
        else
        {
            // An error reply shows only the server message.
            DialogHelper.showErrorDialog(buyCardActivity.activity, resp.message);
        }
    }
}
