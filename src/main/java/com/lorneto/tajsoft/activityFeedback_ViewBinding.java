/*
 * Binds activityFeedback to its layout. It fills etDescription and attaches listeners to the send
 * and WhatsApp buttons, which the lookup descriptions link to sendFeedback and openWhatsApp.
 * unbind undoes this and fails on a second call.
 */
package com.lorneto.tajsoft;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class activityFeedback_ViewBinding implements Unbinder {
    private activityFeedback activity;

    private View sendView;

    private View whatsAppView;

    public activityFeedback_ViewBinding(activityFeedback activity, View view) {
        this.activity = activity;

        activity.etDescription = Utils.findRequiredViewAsType(view, R.id.etDescription, "field 'etDescription'", AppCompatEditText.class);

        sendView = Utils.findRequiredView(view, R.id.btnSend, "method 'sendFeedback'");
        sendView.setOnClickListener(new FeedbackSendListener(this, activity));

        whatsAppView = Utils.findRequiredView(view, R.id.btnWhatsApp, "method 'openWhatsApp'");
        whatsAppView.setOnClickListener(new FeedbackWhatsAppListener(this, activity));
    }

    @Override
    public void unbind() {
        activityFeedback activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.etDescription = null;

        // Listeners are removed before the references are dropped, so neither button keeps
        // pointing at the binding or the activity.
        sendView.setOnClickListener(null);
        sendView = null;
        whatsAppView.setOnClickListener(null);
        whatsAppView = null;
    }
}
