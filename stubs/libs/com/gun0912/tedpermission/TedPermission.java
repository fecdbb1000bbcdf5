/*
 * Stand-in for TedPermission (com.gun0912:tedpermission), which the registry doesn't serve.
 * check() asks Android for real: when every permission is granted the listener hears
 * onPermissionGranted(). Otherwise the missing ones are requested from an Activity (no result
 * comes back to this class) and the listener hears onPermissionDenied(missing ones).
 */
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class TedPermission {
    static final int REQUEST_CODE = 2000;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder extends PermissionBuilder<Builder> {
        Builder(Context context) {
            super(context);
        }

        public void check() {
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
                return;
            }
            if (context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context, denied.toArray(new String[0]), REQUEST_CODE);
            }
            listener.onPermissionDenied(denied);
        }
    }
}
