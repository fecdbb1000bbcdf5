/*
 * Stand-in for Fabric Answers' ShareEvent (com.crashlytics.sdk.android:answers), which the
 * registry doesn't serve. The put methods only return the event so calls can be chained.
 */
package com.crashlytics.android.answers;

public class ShareEvent {
    public ShareEvent putMethod(String method) {
        return this;
    }

    public ShareEvent putContentName(String contentName) {
        return this;
    }

    public ShareEvent putContentType(String contentType) {
        return this;
    }

    public ShareEvent putContentId(String contentId) {
        return this;
    }

    public ShareEvent putCustomAttribute(String key, String value) {
        return this;
    }
}
