/*
 * Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), which the registry doesn't
 * serve. There is no Firebase service here: the instance id is made on this device, once per
 * process, and handed back in an already completed task, so the app's success listeners run.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String id = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * A task that has already succeeded with this device's id.
     */
    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(() -> id);
    }
}
