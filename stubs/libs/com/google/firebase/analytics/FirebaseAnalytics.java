/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which the registry
 * doesn't serve. There is no Firebase service here: it only hands out an instance that records
 * nothing.
 */
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }
}
