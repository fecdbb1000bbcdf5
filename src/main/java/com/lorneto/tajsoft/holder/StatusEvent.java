package com.lorneto.tajsoft.holder;

/**
 * A chat message from one sender, posted on the default EventBus. activityChat shows it when the
 * sender id matches the open conversation.
 */
public class StatusEvent {
    String senderId;
    String message;

    public StatusEvent(String senderId, String message) {
        this.senderId = senderId;
        this.message = message;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getMessage() {
        return message;
    }
}
