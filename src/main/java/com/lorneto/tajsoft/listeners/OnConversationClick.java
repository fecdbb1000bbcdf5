package com.lorneto.tajsoft.listeners;

/**
 * Single-method callback taking a sender name with its id, usable as a lambda.
 */
public interface OnConversationClick {
    void onConversationClick(String name, int senderId);
}
