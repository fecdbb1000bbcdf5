/*
 * Binds activityChat to its layout. It fills the reply field, both progress bars, the send button
 * and the list, and routes send-button clicks through ChatQuickReplyClickListener. unbind undoes
 * this once.
 */
package com.lorneto.tajsoft;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class activityChat_ViewBinding implements Unbinder {
    private activityChat activity;

    private View sendView;

    public activityChat_ViewBinding(activityChat activity, View view) {
        this.activity = activity;

        activity.etReplay = Utils.findRequiredViewAsType(view, R.id.etReplay, "field 'etReplay'", EditText.class);
        activity.pbSendingMessage = Utils.findRequiredViewAsType(view, R.id.pbSendingMessage, "field 'pbSendingMessage'", ProgressBar.class);
        activity.pbLoadingMessages = Utils.findRequiredViewAsType(view, R.id.pbLoadingMessages, "field 'pbLoadingMessages'", ProgressBar.class);

        // The send button is found once, cast to ImageView for the activity's btnSend field and
        // also used as the click target, so its type must match.
        sendView = Utils.findRequiredView(view, R.id.btnSend, "field 'btnSend' and method 'addQuickReplay'");
        activity.btnSend = Utils.castView(sendView, R.id.btnSend, "field 'btnSend'", ImageView.class);
        sendView.setOnClickListener(new ChatQuickReplyClickListener(this, activity));

        activity.lvReplays = Utils.findRequiredViewAsType(view, R.id.lvReplays, "field 'lvReplays'", ListView.class);
    }

    @Override
    public void unbind() {
        activityChat activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.etReplay = null;
        activity.pbSendingMessage = null;
        activity.pbLoadingMessages = null;
        activity.btnSend = null;
        activity.lvReplays = null;

        // The send button is the only view given a listener, so it is the only view kept for
        // detaching.
        sendView.setOnClickListener(null);
        sendView = null;
    }
}
