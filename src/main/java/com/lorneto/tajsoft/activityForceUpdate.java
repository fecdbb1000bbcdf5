/*
 * Shows a full-screen update prompt that can appear over the lock screen. It wires two update
 * buttons to listeners that each receive this activity, and logs the old and new version numbers
 * passed in the intent.
 */
package com.lorneto.tajsoft;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.lorneto.tajsoft.activities.BaseActivity;

public class activityForceUpdate extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* Window management */
        Window window = getWindow();
        // Show even when screen is locked
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                |WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // Turn the screen on and keep it on
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                |WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Views are looked up directly afterwards, so this call must stay before the findViewById
        // calls.
        setContentView(R.layout.activity_force_update);

        Button googleUpdate=findViewById(R.id.btnUpdateGoogle);
        googleUpdate.setOnClickListener(new ForceUpdateGoogleListener(this));

        Button apkPureUpdate=findViewById(R.id.btnUpdateApkPure);
        apkPureUpdate.setOnClickListener(new ForceUpdateApkPureListener(this));

        // Missing extras default to 0. The values are only logged, at error level under the tag
        // forceUpdate.
        int oldVersion=getIntent().getIntExtra("oldVersion",0);
        int newVersion=getIntent().getIntExtra("newVersion",0);

        Log.e("forceUpdate",String.format("old: %d, new: %d",oldVersion, newVersion));
    }
}
