/*
 * Drives the resend countdown on the OTP verification screen. Each tick writes the remaining time
 * as mm:ss into tvCountDown. When the timer finishes, the label is hidden and acbResend is shown.
 */
package com.lorneto.tajsoft;

import android.os.CountDownTimer;
import android.view.View;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

class OtpResendCountDownTimer extends CountDownTimer
{
    final activityOtpVerification verificationActivity;

    OtpResendCountDownTimer(activityOtpVerification activity, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.verificationActivity = activity;
    }

    @Override
    public void onFinish()
    {
        // onTick is not called at zero, so the final "00:00" is set here.
        verificationActivity.tvCountDown.setText("00:00");
        verificationActivity.tvCountDown.setVisibility(View.GONE);
        verificationActivity.acbResend.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        // For example, 59000 ms gives 0 minutes and 59 seconds, shown as "00:59".
        String time = String.format(Locale.US, "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
        verificationActivity.tvCountDown.setText(time);
    }
}
