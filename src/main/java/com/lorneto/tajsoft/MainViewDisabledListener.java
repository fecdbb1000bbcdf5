package com.lorneto.tajsoft;

import android.view.View;

import c.d.c.a_2;

/**
 * Returns false for every call and ignores all its arguments.
 */
class MainViewDisabledListener implements a_2.b_2
{
    final activityMainOld mainActivity;
    
    MainViewDisabledListener(activityMainOld ActivityMain)
    {
        super();
        mainActivity = ActivityMain;
    }
    
    @Override
    public boolean a(View view, c.d.c.d.a.d_2 profile, boolean currentProfile)
    {
        return false;
    }
}
