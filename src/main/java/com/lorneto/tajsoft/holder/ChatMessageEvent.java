package com.lorneto.tajsoft.holder;

/**
 * A chat message from one sender, posted on the default EventBus. activityChat shows it when the
 * sender id matches the open conversation.
 */
public class ChatMessageEvent {
    String senderId;
    String message;

    public ChatMessageEvent(String senderId, String message) {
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
