/*
 * Passes a click on a view of the request tracker screen to its closeWindow method, through
 * butterknife's debouncing base class, which calls doClick instead of onClick.
 */
package com.lorneto.tajsoft;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
    final activityRequestTracker_ViewBinding binding;
    final activityRequestTracker tracker;

    CloseClickListener(activityRequestTracker_ViewBinding requestTrackerViewBinding, activityRequestTracker requestTracker) {
        this.binding = requestTrackerViewBinding;
        this.tracker = requestTracker;
    }

    @Override
    public void doClick(View view) {
        this.tracker.closeWindow();
    }
}
