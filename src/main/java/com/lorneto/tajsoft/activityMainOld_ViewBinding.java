/*
 * Looks up the bottom navigation view in the given root and stores it on an activityMainOld.
 * unbind clears that field and works only once: a second call finds no target and throws.
 */
package com.lorneto.tajsoft;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class activityMainOld_ViewBinding implements Unbinder {
    private activityMainOld target;

    public activityMainOld_ViewBinding(activityMainOld target, View source) {
        this.target = target;

        // The lookup throws if the view is absent or of another type, so the layout must hold a
        // BottomNavigationView with this id.
        target.bnvMenu = Utils.findRequiredViewAsType( source, R.id.bnvMenu, "field 'bnvMenu'", BottomNavigationView.class );
    }

    @Override
    @CallSuper
    public void unbind() {
        activityMainOld target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bnvMenu = null;
    }
}
