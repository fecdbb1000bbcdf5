/*
 * Counts down and then dismisses the ForgotPasswordDialog it was given; showSuccess starts it with
 * 5000 ms. Ticks are ignored, and any exception from dismiss is printed instead of thrown.
 */
package com.lorneto.tajsoft.dialogs;

import android.os.CountDownTimer;

class ForgotPasswordTimer extends CountDownTimer {


    final ForgotPasswordDialog dialog;

    ForgotPasswordTimer(ForgotPasswordDialog dialog, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture,countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {

        try
        {
            dialog.dismiss();
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }
}
