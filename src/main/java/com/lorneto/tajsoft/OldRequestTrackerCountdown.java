/*
 * Counts down for the old request tracker screen. Each tick writes the time left to tvTimer as
 * mm:ss, and when time runs out the label reads 00:00 and is hidden.
 */
package com.lorneto.tajsoft;

import android.os.CountDownTimer;
import android.view.View;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

class OldRequestTrackerCountdown extends CountDownTimer {
    final activityRequestTrackerOld tracker;

    OldRequestTrackerCountdown(activityRequestTrackerOld tracker, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.tracker = tracker;
    }

    @Override
    public void onFinish() {
        tracker.tvTimer.setText("00:00");
        tracker.tvTimer.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each tick updates the activity's timeoutMillis to the time left and adds one to its
        // tickCount, both fields the activity can read.
        tracker.timeoutMillis = millisUntilFinished;
        tracker.tickCount++;
        // Minutes and seconds are each taken mod 60; for example, 90000 ms is 1 minute 30 seconds,
        // shown as "01:30", and anything past an hour wraps back to the low minutes.
        String hms = String.format(Locale.US, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1));
        tracker.tvTimer.setText(hms);
    }
}
