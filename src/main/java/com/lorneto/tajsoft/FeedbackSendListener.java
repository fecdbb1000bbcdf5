/*
 * Forwards a click on its view to activityFeedback.sendFeedback(); ButterKnife's debouncing lets
 * only one of several rapid taps start a send.
 */
package com.lorneto.tajsoft;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackSendListener extends DebouncingOnClickListener {
    final activityFeedback_ViewBinding binding;
    final activityFeedback feedback;

    FeedbackSendListener(activityFeedback_ViewBinding binding, activityFeedback activity) {
        this.binding = binding;
        this.feedback = activity;
    }

    @Override
    public void doClick(View view) {
        feedback.sendFeedback();
    }
}
