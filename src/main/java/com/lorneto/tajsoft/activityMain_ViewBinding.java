/*
 * Fills three view fields of an activityMain from the given root: the bottom navigation, the
 * drawer layout and the navigation view. Each lookup is required, so a missing or wrongly typed
 * view fails at bind time rather than later. unbind nulls all three fields and throws if it is
 * called a second time.
 */
package com.lorneto.tajsoft;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public class activityMain_ViewBinding implements Unbinder {
  private activityMain target;

  public activityMain_ViewBinding(activityMain target, View source) {
    this.target = target;

    target.bnvMenu = Utils.findRequiredViewAsType(source, R.id.bnvMenu, "field 'bnvMenu'", BottomNavigationView.class);
    target.drawerMain = Utils.findRequiredViewAsType(source, R.id.drawerMain, "field 'drawerMain'", DrawerLayout.class);
    target.navViewMain = Utils.findRequiredViewAsType(source, R.id.navViewMain, "field 'navViewMain'", NavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    activityMain target = this.target;
    // Clearing target before the fields makes any repeated unbind stop here instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bnvMenu = null;
    target.drawerMain = null;
    target.navViewMain = null;
  }
}
