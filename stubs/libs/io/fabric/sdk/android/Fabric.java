/*
 * Stand-in for Fabric (io.fabric.sdk.android:fabric), which the registry doesn't serve (it was
 * only on Fabric's own, retired repository). Starting kits does nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Object... kits) {
    }
}
