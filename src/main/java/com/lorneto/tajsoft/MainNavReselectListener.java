/*
 * Turns a tap on a bottom-navigation item that is already selected into a page number and asks the
 * main activity to show that page.
 */
package com.lorneto.tajsoft;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

class MainNavReselectListener implements BottomNavigationView.OnNavigationItemReselectedListener {
    final activityMain activity;

    MainNavReselectListener(activityMain mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onNavigationItemReselected(MenuItem menuItem) {
        int page;
        // Four menu ids each map to their own page number, and any other id falls back to page 0.
        switch (menuItem.getItemId()) {
            case R.id.menuMessage:
                page = 1;
                break;
            case R.id.menuNews:
                page = 12;
                break;
            case R.id.menuProfile:
                page = 41;
                break;
            case R.id.menuTrophy:
                page = 13;
                break;
            default:
                page = 0;
                break;
        }
        // This runs for every id, unknown ones included, so a reselect always ends in a showPage
        // call.
        this.activity.showPage(page);
    }
}
