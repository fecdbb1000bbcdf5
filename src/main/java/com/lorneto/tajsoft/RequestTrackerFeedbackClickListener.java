/*
 * Calls the request tracker's sendFeedback when its bound view is clicked; butterknife's
 * debouncing base class drops rapid repeat clicks and passes the remaining ones to doClick.
 */
package com.lorneto.tajsoft;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RequestTrackerFeedbackClickListener extends DebouncingOnClickListener {
    final activityRequestTracker_ViewBinding binding;
    final activityRequestTracker tracker;

    RequestTrackerFeedbackClickListener(activityRequestTracker_ViewBinding requestTrackerViewBinding, activityRequestTracker requestTracker) {
        this.binding = requestTrackerViewBinding;
        this.tracker = requestTracker;
    }

    @Override
    public void doClick(View view) {
        this.tracker.sendFeedback();
    }
}
