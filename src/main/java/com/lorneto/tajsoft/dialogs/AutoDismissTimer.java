/*
 * Counts down and then dismisses the PasswordUpdateDialog it was given. Ticks are ignored, so only
 * millisInFuture matters, and any exception from dismiss is printed rather than thrown.
 */
package com.lorneto.tajsoft.dialogs;

import android.os.CountDownTimer;

class AutoDismissTimer extends CountDownTimer {


    final PasswordUpdateDialog dialog;

    AutoDismissTimer(PasswordUpdateDialog dialog, long millisInFuture, long countDownInterval)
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
