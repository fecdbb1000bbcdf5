/*
 * Debounced Butter Knife click handler that forwards a tap to fragmentFeedback.openWhatsApp; the
 * stored binding is never read by this class.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackWhatsAppClickListener extends DebouncingOnClickListener {
    final fragmentFeedback_ViewBinding binding;
    final fragmentFeedback feedback;

    FeedbackWhatsAppClickListener(fragmentFeedback_ViewBinding binding, fragmentFeedback feedback) {
        this.binding = binding;
        this.feedback = feedback;
    }

    @Override
    public void doClick(View paramView) {
        feedback.openWhatsApp();
    }
}
