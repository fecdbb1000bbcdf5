/*
 * Counts down for the request tracker screen. Each tick writes the time left to tvTimer as mm:ss,
 * and when time runs out the label reads 00:00 and is hidden.
 */
package com.lorneto.tajsoft;

import android.os.CountDownTimer;
import android.view.View;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

class RequestTrackerCountdownTimer extends CountDownTimer {
    final activityRequestTracker tracker;

    RequestTrackerCountdownTimer(activityRequestTracker tracker, long millisInFuture, long countDownInterval) {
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
        // Each tick stores the time left in the activity's timeoutMillis and adds one to its
        // tickCount, so the activity can read both.
        tracker.timeoutMillis = millisUntilFinished;
        tracker.tickCount++;
        // Minutes mod 60 and seconds mod 60 are zero-padded; for example, 601000 ms is 10 minutes
        // 1 second, shown as "10:01".
        String hms = String.format(Locale.US, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1));
        tracker.tvTimer.setText(hms);
    }
}
