/*
 * Stand-in for Fabric Answers (com.crashlytics.sdk.android:answers), which the registry doesn't
 * serve (it was only on Fabric's own, retired repository). Logged events go nowhere.
 */
package com.crashlytics.android.answers;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logShare(ShareEvent event) {
    }
}
