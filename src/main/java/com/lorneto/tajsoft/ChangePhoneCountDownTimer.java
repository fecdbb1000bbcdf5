/*
 * Drives the resend countdown on the phone change verification screen. Each tick writes the
 * remaining time as mm:ss into tvCountDown. When the timer finishes, the label is hidden and the
 * resend button acbResend is shown.
 */
package com.lorneto.tajsoft;

import android.os.CountDownTimer;
import android.view.View;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

class ChangePhoneCountDownTimer extends CountDownTimer
{
    final activityChangePhoneOtpVerification verificationActivity;

    ChangePhoneCountDownTimer(activityChangePhoneOtpVerification activity, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.verificationActivity = activity;
    }

    @Override
    public void onFinish()
    {
        // onTick is not called with zero time left, so onFinish writes "00:00" itself.
        verificationActivity.tvCountDown.setText("00:00");
        verificationActivity.tvCountDown.setVisibility(View.GONE);
        verificationActivity.acbResend.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        // For example, 125000 ms gives 2 minutes and 125 % 60 = 5 seconds, shown as "02:05". The %
        // 60 on minutes wraps at one hour.
        String time = String.format(Locale.US, "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
        verificationActivity.tvCountDown.setText(time);
    }
}
