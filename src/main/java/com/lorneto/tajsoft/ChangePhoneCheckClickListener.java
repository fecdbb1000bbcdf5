package com.lorneto.tajsoft;

import android.view.View;

import butterknife.a.b_2;

/**
 * Calls checkOTP on the phone change verification screen whenever a(View) runs for the bound view.
 */
class ChangePhoneCheckClickListener extends b_2
{
    final activityChangePhoneOtpVerification_ViewBinding verificationBinding;
    final activityChangePhoneOtpVerification verificationActivity;

    ChangePhoneCheckClickListener(activityChangePhoneOtpVerification_ViewBinding verificationBinding, activityChangePhoneOtpVerification verificationActivity)
    {
        this.verificationBinding = verificationBinding;
        this.verificationActivity = verificationActivity;
    }

    @Override
    public void a(View view) { verificationActivity.checkOTP(); }
}
