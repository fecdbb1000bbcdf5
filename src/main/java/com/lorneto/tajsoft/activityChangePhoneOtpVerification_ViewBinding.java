/*
 * Binds activityChangePhoneOtpVerification to its layout. It fills tvCountDown, acbResend and
 * otpCode and attaches click listeners to the resend and continue buttons. unbind clears them all
 * and may run only once.
 */
package com.lorneto.tajsoft;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.tajsoft.libs.OTPView.OtpView;

public class activityChangePhoneOtpVerification_ViewBinding implements Unbinder {
    private activityChangePhoneOtpVerification activity;

    private View resendView;

    private View checkView;

    public activityChangePhoneOtpVerification_ViewBinding(activityChangePhoneOtpVerification activity, View view) {
        this.activity = activity;

        // A missing or differently typed view makes the lookup throw with the quoted description.
        activity.tvCountDown = Utils.findRequiredViewAsType(view, R.id.tv_coundown, "field 'tvCountDown'", TextView.class);

        // The resend button is looked up once. It serves as the activity's acbResend field after
        // castView checks its type, and also as the click target.
        resendView = Utils.findRequiredView(view, R.id.acbResend, "field 'acbResend' and method 'resendOTP'");
        activity.acbResend = Utils.castView(resendView, R.id.acbResend, "field 'acbResend'", AppCompatButton.class);
        resendView.setOnClickListener(new ChangePhoneResendClickListener(this, activity));

        activity.otpCode = Utils.findRequiredViewAsType(view, R.id.otpCode, "field 'otpCode'", OtpView.class);

        checkView = Utils.findRequiredView(view, R.id.acbContinue, "method 'checkOTP'");
        checkView.setOnClickListener(new ChangePhoneCheckClickListener(this, activity));
    }

    @Override
    public void unbind() {
        activityChangePhoneOtpVerification activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.tvCountDown = null;
        activity.acbResend = null;
        activity.otpCode = null;

        // Detaching before nulling leaves no listener on either button that still points at this
        // binding or the activity.
        resendView.setOnClickListener(null);
        resendView = null;
        checkView.setOnClickListener(null);
        checkView = null;
    }
}
