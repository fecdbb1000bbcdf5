package com.lorneto.tajsoft;

import android.view.View;

import butterknife.a.b_2;

/**
 * Calls doSignIn on the login screen each time a(View) runs for the bound view.
 */
class OtpLoginSignInClickListener extends b_2
{
    final activityOtpLogin_ViewBinding loginBinding;
    final activityOtpLogin loginActivity;

    OtpLoginSignInClickListener(activityOtpLogin_ViewBinding loginBinding, activityOtpLogin loginActivity)
    {
        this.loginBinding = loginBinding;
        this.loginActivity = loginActivity;
    }

    @Override
    public void a(View view) { loginActivity.doSignIn(); }
}
