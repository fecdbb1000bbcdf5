/*
 * Handles selection of a bottom-navigation item: the item id picks a page number, the main
 * activity shows that page, and true tells the navigation view to mark the item as selected.
 */
package com.lorneto.tajsoft;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

class MainNavSelectListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    final activityMain activity;

    MainNavSelectListener(activityMain activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int page;
        switch (menuItem.getItemId()) {
            // This case calls showPage and returns at once, which gives the same result as the
            // shared path below.
            case R.id.menuMessage:
                this.activity.showPage(1);
                return true;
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
                // Unknown ids still show page 0 and are still reported as handled.
                page = 0;
                break;
        }
        this.activity.showPage(page);
        return true;
    }
}
