package com.lorneto.tajsoft;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls checkOTP on the phone change verification screen whenever doClick(View) runs for the bound view.
 */
class ChangePhoneCheckClickListener extends DebouncingOnClickListener
{
    final activityChangePhoneOtpVerification_ViewBinding verificationBinding;
    final activityChangePhoneOtpVerification verificationActivity;

    ChangePhoneCheckClickListener(activityChangePhoneOtpVerification_ViewBinding verificationBinding, activityChangePhoneOtpVerification verificationActivity)
    {
        this.verificationBinding = verificationBinding;
        this.verificationActivity = verificationActivity;
    }

    @Override
    public void doClick(View view) { verificationActivity.checkOTP(); }
}
