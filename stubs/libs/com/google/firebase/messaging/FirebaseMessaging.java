/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which the
 * registry doesn't serve. There is no Firebase service here: topic (un)subscriptions do nothing.
 */
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
    }

    public void unsubscribeFromTopic(String topic) {
    }
}
