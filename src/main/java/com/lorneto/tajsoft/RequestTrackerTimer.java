/*
 * Countdown for the request tracker screen. It shows the remaining mm:ss in tvTimer, keeps the
 * time left and a tick count on the activity, and hides the label at 00:00 when it finishes.
 */
package com.lorneto.tajsoft;

import android.os.CountDownTimer;
import android.view.View;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

class RequestTrackerTimer extends CountDownTimer {
    final activityRequestTracker tracker;

    RequestTrackerTimer(activityRequestTracker requestTracker, long totalMillis, long tickInterval) {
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
        // timeoutMillis gets the time left as of this tick, and tickCount goes up by one per tick.
        tracker.timeoutMillis = ms;
        tracker.tickCount++;
        // For example, 30000 ms formats as "00:30"; hours are not shown, since minutes are taken
        // mod 60.
        String hms = String.format(Locale.US, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(ms) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(ms) % TimeUnit.MINUTES.toSeconds(1));
        tracker.tvTimer.setText(hms);
    }
}
