/*
 * Counts down for the old/new request tracker screen. Each tick writes the time left to the
 * activity's tvTimer as mm:ss, and at the end the label shows 00:00 and is hidden.
 */
package com.lorneto.tajsoft;

import android.os.CountDownTimer;
import android.view.View;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

class OldNewRequestTrackerCountdown extends CountDownTimer {
    final activityRequestTrackerOldNew tracker;

    OldNewRequestTrackerCountdown(activityRequestTrackerOldNew tracker, long millisInFuture, long countDownInterval) {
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
        // Each tick overwrites the activity's timeoutMillis with the time left and adds one to its
        // tickCount, so the activity can read both.
        tracker.timeoutMillis = millisUntilFinished;
        tracker.tickCount++;
        // Minutes are taken mod 60 and seconds mod 60; for example, 125000 ms gives 2 and 5, so
        // "02:05", and 3725000 ms also shows "02:05" because 62 minutes wraps.
        String hms = String.format(Locale.US, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1));
        tracker.tvTimer.setText(hms);
    }
}
