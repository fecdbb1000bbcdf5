package com.lorneto.tajsoft;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls addQuickReplay on the chat screen whenever doClick(View) runs for the bound view.
 */
class ChatQuickReplyClickListener extends DebouncingOnClickListener
{
    final activityChat_ViewBinding chatBinding;
    final activityChat chatActivity;

    ChatQuickReplyClickListener(activityChat_ViewBinding chatBinding, activityChat chatActivity)
    {
        this.chatBinding = chatBinding;
        this.chatActivity = chatActivity;
    }

    @Override
    public void doClick(View view) { chatActivity.addQuickReplay(); }
}
