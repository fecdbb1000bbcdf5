/*
 * Bottom navigation reselect listener that turns the tapped item into a fragment index and asks
 * activityMainOld to open it, using the same item-to-index mapping as OldMainNavSelectListener.
 */
package com.lorneto.tajsoft;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

class OldMainNavReselectListener implements BottomNavigationView.OnNavigationItemReselectedListener
{
    final activityMainOld mainActivity;
    
    OldMainNavReselectListener(activityMainOld mainScreenActivity)
    {
        super();
        mainActivity = mainScreenActivity;
    }
    
    @Override
    public void onNavigationItemReselected(MenuItem item)
    {
        // Items other than the two listed keep index 0, so reselecting any other tab opens
        // fragment 0.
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
    }
}
