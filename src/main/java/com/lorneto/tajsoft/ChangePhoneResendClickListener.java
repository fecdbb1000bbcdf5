package com.lorneto.tajsoft;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls resendOTP on the phone change verification screen whenever doClick(View) runs for the bound
 * view.
 */
class ChangePhoneResendClickListener extends DebouncingOnClickListener
{
    final activityChangePhoneOtpVerification_ViewBinding verificationBinding;
    final activityChangePhoneOtpVerification verificationActivity;

    ChangePhoneResendClickListener(activityChangePhoneOtpVerification_ViewBinding verificationBinding, activityChangePhoneOtpVerification verificationActivity)
    {
        this.verificationBinding = verificationBinding;
        this.verificationActivity = verificationActivity;
    }

    @Override
    public void doClick(View view) { verificationActivity.resendOTP(); }
}
