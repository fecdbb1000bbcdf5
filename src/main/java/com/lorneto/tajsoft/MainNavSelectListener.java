package com.lorneto.tajsoft;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Maps each bottom-bar item to a page code for showPage; the codes must match
 * MainNavReselectListener.
 */
class MainNavSelectListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    final activityMain activity;

    MainNavSelectListener(activityMain activity2) {
        this.activity = activity2;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        activityMain mainActivity;
        int i;
        // Unknown items show page 0, and every branch returns true so the tapped item is always
        // marked selected.
        switch (menuItem.getItemId()) {
            case R.id.menuMessage:
                this.activity.showPage(1);
                return true;
            case R.id.menuNews:
                mainActivity = this.activity;
                i = 12;
                break;
            case R.id.menuProfile:
                mainActivity = this.activity;
                i = 41;
                break;
            case R.id.menuTrophy:
                mainActivity = this.activity;
                i = 13;
                break;
            default:
                mainActivity = this.activity;
                i = 0;
                break;
        }
        mainActivity.showPage(i);
        return true;
    }
}
