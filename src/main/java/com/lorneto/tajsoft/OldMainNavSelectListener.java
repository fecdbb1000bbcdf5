package com.lorneto.tajsoft;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Maps selected tabs to fragment indexes the same way as OldMainNavReselectListener. If one mapping
 * changes without the other, select and reselect open different fragments.
 */
class OldMainNavSelectListener implements BottomNavigationView.OnNavigationItemSelectedListener
{
    final activityMainOld mainActivity;
    
    OldMainNavSelectListener(activityMainOld mainScreenActivity)
    {
        super();
        mainActivity = mainScreenActivity;
    }
    
    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        int fragmentIndex = 0;
        
        switch (item.getItemId())
        {
            case R.id.menuMessage:
                fragmentIndex = 1;
                break;
            case R.id.menuProfile:
                fragmentIndex = 41;
                break;
        }
        
        mainActivity.openFragment(fragmentIndex);
        // Returning true lets the tapped item show as selected.
        return true;
    }
}
