/*
 * Forwards a click on its view to activityOtpVerification.checkOTP(); ButterKnife's debouncing
 * lets only one of several rapid taps start a verification.
 */
package com.lorneto.tajsoft;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OtpCheckListener extends DebouncingOnClickListener {

    final activityOtpVerification_ViewBinding binding;
    final activityOtpVerification verification;

    OtpCheckListener(activityOtpVerification_ViewBinding binding, activityOtpVerification activity) {
        this.binding = binding;
        this.verification = activity;
    }
    @Override
    public void doClick(View view) {
        verification.checkOTP();
    }
}
