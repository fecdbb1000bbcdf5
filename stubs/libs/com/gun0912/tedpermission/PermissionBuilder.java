/*
 * Stand-in for TedPermission's PermissionBuilder (com.gun0912:tedpermission), which the registry
 * doesn't serve. It collects the listener, the denied message and the permissions to check.
 */
package com.gun0912.tedpermission;

import android.content.Context;

@SuppressWarnings("unchecked")
public abstract class PermissionBuilder<T extends PermissionBuilder> {
    final Context context;
    PermissionListener listener;
    String deniedMessage;
    String[] permissions = new String[0];

    PermissionBuilder(Context context) {
        this.context = context;
    }

    public T setPermissionListener(PermissionListener listener) {
        this.listener = listener;
        return (T) this;
    }

    public T setDeniedMessage(String deniedMessage) {
        this.deniedMessage = deniedMessage;
        return (T) this;
    }

    public T setPermissions(String... permissions) {
        this.permissions = permissions;
        return (T) this;
    }
}
