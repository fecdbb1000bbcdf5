/*
 * Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), which the registry doesn't
 * serve. There is no Firebase service here, so the instance id task always fails; the app's
 * failure listeners then run.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * A task that has already failed with "no Firebase service here".
     */
    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forException(new IllegalStateException("no Firebase service here"));
    }
}
