/*
 * Stand-in for Firebase Instance ID's InstanceIdResult (com.google.firebase:firebase-iid), which
 * the registry doesn't serve. Only the token getter the app reads.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
