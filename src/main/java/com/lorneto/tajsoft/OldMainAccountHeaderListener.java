/*
 * Account header listener for the old main screen that keeps a reference to that activity but
 * takes no action when the profile changes.
 */
package com.lorneto.tajsoft;

import android.view.View;

import com.mikepenz.materialdrawer.AccountHeader;

/**
 * Returns false for every call and ignores all its arguments.
 */
class OldMainAccountHeaderListener implements AccountHeader.OnAccountHeaderListener
{
    final activityMainOld mainActivity;
    
    OldMainAccountHeaderListener(activityMainOld mainActivity)
    {
        super();
        this.mainActivity = mainActivity;
    }
    
    @Override
    public boolean onProfileChanged(View view, com.mikepenz.materialdrawer.model.interfaces.IProfile profile, boolean currentProfile)
    {
        // False reports the event as not consumed, so the drawer library carries on with its own
        // handling.
        return false;
    }
}
