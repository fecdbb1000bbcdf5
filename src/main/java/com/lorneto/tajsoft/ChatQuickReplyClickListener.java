package com.lorneto.tajsoft;

import android.view.View;

import butterknife.a.b_2;

/**
 * Calls addQuickReplay on the chat screen whenever a(View) runs for the bound view.
 */
class ChatQuickReplyClickListener extends b_2
{
    final activityChat_ViewBinding chatBinding;
    final activityChat chatActivity;

    ChatQuickReplyClickListener(activityChat_ViewBinding chatBinding, activityChat chatActivity)
    {
        this.chatBinding = chatBinding;
        this.chatActivity = chatActivity;
    }

    @Override
    public void a(View view) { chatActivity.addQuickReplay(); }
}
