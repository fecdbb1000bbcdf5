/*
 * Language picker: choosing English or Arabic stores the code through MyApplication.sessionHelper,
 * returns RESULT_OK to the caller and closes. Clicks reach the two change methods through the
 * generated binding.
 */
package com.lorneto.tajsoft.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.R;

public class activityLanguage extends BaseActivity {
    public static Intent createIntent(Context context){
        return new Intent(context,activityLanguage.class);
    }

    void ChangeLanguageToAr() {
        MyApplication.sessionHelper.setLanguage("ar");
        setResult(Activity.RESULT_OK);
        finish();
    }

    void ChangeLanguageToEn() {
        MyApplication.sessionHelper.setLanguage("en");
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Each finish, the back key included, plays the same slide animation pair that onCreate uses
     * on entry.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_in_down);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_in_down);
        setContentView(R.layout.activity_language);
        ButterKnife.bind(this);
    }
}
