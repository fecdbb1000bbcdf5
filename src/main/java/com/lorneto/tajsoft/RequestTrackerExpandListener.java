/*
 * When the request tracker's expand animation ends, scrolls nscContent so the llExpand section
 * comes into view, using the section's size after the animation.
 */
package com.lorneto.tajsoft;

import com.lorneto.tajsoft.util.AppUtils;
import com.lorneto.tajsoft.util.ViewAnimator;

class RequestTrackerExpandListener implements ViewAnimator.AnimationEndCallback {
    final activityRequestTracker tracker;

    RequestTrackerExpandListener(activityRequestTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onAnimationEnd() {
        AppUtils.scrollToView(tracker.nscContent, tracker.llExpand);
    }
}
