/*
 * Countdown for the old/new request tracker. It shows the remaining mm:ss in tvTimer, keeps the
 * time left and a tick count on the activity, and hides the label at 00:00 when it finishes.
 */
package com.lorneto.tajsoft;

import android.os.CountDownTimer;
import android.view.View;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

class OldNewRequestTrackerTimer extends CountDownTimer {
    final activityRequestTrackerOldNew tracker;

    OldNewRequestTrackerTimer(activityRequestTrackerOldNew requestTracker, long totalMillis, long tickInterval) {
        super(totalMillis, tickInterval);
        tracker = requestTracker;
    }

    @Override
    public void onFinish() {
        tracker.tvTimer.setText("00:00");
        tracker.tvTimer.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long ms) {
        // timeoutMillis holds the time left as of the last tick, and tickCount goes up once per
        // tick.
        tracker.timeoutMillis = ms;
        tracker.tickCount++;
        // Hours are dropped by the mod-60 minutes; for example, 65000 ms is 1 minute and 5
        // seconds, shown as "01:05".
        String hms = String.format(Locale.US, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(ms) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(ms) % TimeUnit.MINUTES.toSeconds(1));
        tracker.tvTimer.setText(hms);
    }
}
