/*
 * Calls doToggle on the request tracker when the bound view is clicked; butterknife's debouncing
 * base class runs doClick and drops rapid repeat clicks.
 */
package com.lorneto.tajsoft;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToggleClickListener extends DebouncingOnClickListener {
    final activityRequestTracker_ViewBinding binding;
    final activityRequestTracker tracker;

    ToggleClickListener(activityRequestTracker_ViewBinding requestTrackerViewBinding, activityRequestTracker requestTracker) {
        this.binding = requestTrackerViewBinding;
        this.tracker = requestTracker;
    }

    @Override
    public void doClick(View view) {
        this.tracker.doToggle();
    }
}
