package com.lorneto.tajsoft;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Reselecting a bottom-bar item calls showPage again with that item's page code.
 */
class MainNavReselectListener implements BottomNavigationView.OnNavigationItemReselectedListener {
    final activityMain activity;

    MainNavReselectListener(activityMain mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onNavigationItemReselected(MenuItem menuItem) {
        int pageBehavior;
        // These codes must match MainNavSelectListener; any item not listed falls through to page
        // 0.
        switch (menuItem.getItemId()) {
            case R.id.menuMessage:
                pageBehavior = 1;
                break;
            case R.id.menuNews:
                pageBehavior = 12;
                break;
            case R.id.menuProfile:
                pageBehavior = 41;
                break;
            case R.id.menuTrophy:
                pageBehavior = 13;
                break;
            default:
                pageBehavior = 0;
                break;
        }
        this.activity.showPage(pageBehavior);
    }
}
