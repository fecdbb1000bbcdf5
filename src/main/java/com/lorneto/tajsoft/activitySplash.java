/*
 * Sets no layout; it launches activityInit and finishes at once, so pressing back from there does
 * not return here.
 */
package com.lorneto.tajsoft;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class activitySplash extends AppCompatActivity
{
    private final String TAG = activitySplash.class.getSimpleName();
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        startActivity(new Intent(this, activityInit.class));
        finish();
    }
}
