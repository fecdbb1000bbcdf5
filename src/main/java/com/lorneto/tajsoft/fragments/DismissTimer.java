/*
 * Countdown that closes a ProfileUpdateDialog once its time runs out; ticks are ignored, and any
 * exception from dismiss is printed instead of thrown.
 */
package com.lorneto.tajsoft.fragments;

import android.os.CountDownTimer;

class DismissTimer extends CountDownTimer {
    final ProfileUpdateDialog dialog;

    DismissTimer(ProfileUpdateDialog dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {
        // The timer fires whatever state the dialog is in by then, so a failing dismiss is logged
        // rather than crashing the app.
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
