/*
 * Handles the reply to a card purchase request made from the buy card screen. A reply without a
 * body is sent into onFailure as an HttpException, so both paths share the same loading dialog
 * dismissal and error dialog. On success the new balance is posted on the default EventBus as a
 * ValueHolder, stored on the current user and saved through sessionHelper, and then a
 * paymentSuccessDialog is added over android.R.id.content. Both error paths add the history hint
 * string after the message.
 */
package com.lorneto.tajsoft;

import android.app.FragmentManager;
import android.app.FragmentTransaction;

import com.lorneto.tajsoft.connections.response.PaymentSummaryResponse;
import com.lorneto.tajsoft.dialogs.paymentSuccessDialog;
import com.lorneto.tajsoft.holder.ValueHolder;
import com.lorneto.tajsoft.util.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class BuyCardCardsCallback implements Callback<PaymentSummaryResponse>
{
    final activityBuyCard buyCardActivity;

    BuyCardCardsCallback(activityBuyCard buyCard) { this.buyCardActivity = buyCard; }

    @Override
    public void onFailure(Call<PaymentSummaryResponse> call, Throwable t)
    {
        // Close loading dialog if open
        if (buyCardActivity.loadingDialog.isAdded())
        {
            // The isAdded check and the try both guard the dismissal. An exception from dismiss is
            // printed and swallowed, so the error dialog below still shows.
            try
            {
                buyCardActivity.loadingDialog.dismiss();
            }
            catch (Exception ex) { ex.printStackTrace(); }
        }

        // Show message if call isn't canceled
        if (!call.isCanceled())
        {
            // A null exception message appears as the text "null". On a cancelled call only the
            // loading dialog is closed and no message is shown.
            String message = "" + t.getMessage() + "\n" + buyCardActivity.getString(R.string.you_can_find_cards_in_history);
            DialogHelper.showErrorDialog(buyCardActivity.activity, message);
        }
    }

    @Override
    public void onResponse(Call<PaymentSummaryResponse> call, Response<PaymentSummaryResponse> response)
    {
        if (response.body() == null)
        {
            // A missing body, as Retrofit gives for a non-2xx status, becomes an HttpException
            // that carries the response. The return stops the null body from being read below.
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

        //noinspection ConstantConditions
        PaymentSummaryResponse resp = response.body();
        if (!resp.error)
        {
            // The balance is posted as a string, so subscribers get its text form. setBalance and
            // setProfile then store the same value on the user and in the session.
            org.greenrobot.eventbus.EventBus.getDefault().post(new ValueHolder("" + resp.getCurrentBalance()));
            MyApplication.getCurrentUser().setBalance(resp.getCurrentBalance());
            MyApplication.sessionHelper.setProfile(MyApplication.getCurrentUser());

            // Get to know the current fragment fragmentManager
            FragmentManager currentFragmentManager = buyCardActivity.getFragmentManager();
            // Create new transaction
            FragmentTransaction transaction = currentFragmentManager.beginTransaction();
            paymentSuccessDialog dialog = paymentSuccessDialog.newInstance(resp);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // addToBackStack(null) lets Back pop the dialog fragment off the content view instead
            // of leaving the screen.
            transaction.add(android.R.id.content, dialog).addToBackStack(null).commit();
        }
        else
            // Display error message
            DialogHelper.showErrorDialog(buyCardActivity.activity,
                    resp.message + "\n" + buyCardActivity.getString(R.string.you_can_find_cards_in_history));
    }
}
