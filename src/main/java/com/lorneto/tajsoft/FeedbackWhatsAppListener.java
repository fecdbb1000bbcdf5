/*
 * Forwards a click on its view to activityFeedback.openWhatsApp(); ButterKnife's debouncing lets
 * only one of several rapid taps trigger the call.
 */
package com.lorneto.tajsoft;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackWhatsAppListener extends DebouncingOnClickListener {
    final activityFeedback_ViewBinding binding;
    final activityFeedback feedback;

    FeedbackWhatsAppListener(activityFeedback_ViewBinding binding, activityFeedback activity) {
        this.binding = binding;
        this.feedback = activity;
    }

    @Override
    public void doClick(View view) {
        feedback.openWhatsApp();
    }
}
