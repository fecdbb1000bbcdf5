/*
 * Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics), which the registry doesn't
 * serve (it was only on Fabric's own, retired repository). A kit object that reports nothing.
 */
package com.crashlytics.android;

public class Crashlytics {
}
