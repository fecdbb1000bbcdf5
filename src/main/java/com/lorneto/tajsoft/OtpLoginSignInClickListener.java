package com.lorneto.tajsoft;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls doSignIn on the login screen each time doClick(View) runs for the bound view.
 */
class OtpLoginSignInClickListener extends DebouncingOnClickListener
{
    final activityOtpLogin_ViewBinding loginBinding;
    final activityOtpLogin loginActivity;

    OtpLoginSignInClickListener(activityOtpLogin_ViewBinding loginBinding, activityOtpLogin loginActivity)
    {
        this.loginBinding = loginBinding;
        this.loginActivity = loginActivity;
    }

    @Override
    public void doClick(View view) { loginActivity.doSignIn(); }
}
