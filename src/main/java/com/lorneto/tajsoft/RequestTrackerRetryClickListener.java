/*
 * Debounced ButterKnife click handler for the request tracker screen: each accepted click calls
 * retryLoading on the activity, and the binding is only stored.
 */
package com.lorneto.tajsoft;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RequestTrackerRetryClickListener extends DebouncingOnClickListener {
    final activityRequestTracker_ViewBinding binding;
    final activityRequestTracker tracker;

    RequestTrackerRetryClickListener(activityRequestTracker_ViewBinding binding, activityRequestTracker tracker) {
        this.binding = binding;
        this.tracker = tracker;
    }

    @Override
    public void doClick(View view) {
        tracker.retryLoading();
    }
}
