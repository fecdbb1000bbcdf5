package com.lorneto.tajsoft.adapter;

import android.view.View;

import com.lorneto.tajsoft.model.Notification;

/**
 * Forwards a tap on a notification row to the owner's onNotificationClick. The owner's listener
 * must be non-null, because it is called without a check.
 */
class NotificationClickListener implements View.OnClickListener {

    final Notification item;
    final NotificationAdapter owner;

    NotificationClickListener(NotificationAdapter owner, Notification item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        this.owner.listener.onNotificationClick(this.item);
    }
}
