/*
 * Single-method callback that hands a Notification to its implementer.
 */
package com.lorneto.tajsoft.listeners;

import com.lorneto.tajsoft.model.Notification;

public interface OnNotificationClick {
    void onNotificationClick(Notification notification);
}
