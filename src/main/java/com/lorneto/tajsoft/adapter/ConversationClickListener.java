/*
 * On tap, hides the row's unseen badge and, only when the thread has unseen replies and the
 * adapter's unreadCount is above zero, lowers that count by one and sets the thread's unseen count
 * to 0. It then passes the thread's name and sender id to the adapter's listener, which must be
 * non-null because it is called without a check.
 */
package com.lorneto.tajsoft.adapter;

import android.view.View;

import com.lorneto.tajsoft.model.ChatThread;

class ConversationClickListener implements View.OnClickListener {
    final ConversationAdapter.ConversationViewHolder holder;
    final ChatThread item;
    final ConversationAdapter adapter;

    ConversationClickListener(ConversationAdapter adapter,ConversationAdapter.ConversationViewHolder holder, ChatThread item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        holder.notificationsCountView.setVisibility(View.GONE);
        if (item.getUnseenCount() != 0 && adapter.unreadCount > 0) {
            adapter.unreadCount--;
            item.setUnseenCount(0);
        }

        adapter.listener.onConversationClick(item.getName(),item.getSenderId());
    }
}
