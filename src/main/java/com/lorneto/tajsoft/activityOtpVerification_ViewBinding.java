package com.lorneto.tajsoft;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;

import com.lorneto.tajsoft.libs.OTPView.OtpView;

public class activityOtpVerification_ViewBinding implements Unbinder {
    private activityOtpVerification target;

    private View viewResend;
    private View viewContinue;

    /**
     * Fills the fields and click handlers the activity uses. It must run before any of them are
     * touched. The continue button gets no field, only a click handler.
     */
    public activityOtpVerification_ViewBinding(final activityOtpVerification target, View source) {
        this.target = target;

        View view;
        target.tvCountDown = butterknife.a.c_2.b(source, R.id.tv_coundown, "field 'tvCountDown'", TextView.class);
        view = butterknife.a.c_2.a(source, R.id.acbResend, "field 'acbResend' and method 'resendOTP'");
        target.acbResend = butterknife.a.c_2.a(view, R.id.acbResend, "field 'acbResend'", AppCompatButton.class);
        viewResend = view;
        view.setOnClickListener(new OtpResendListener(this, target));
        target.otpCode = butterknife.a.c_2.b(source, R.id.otpCode, "field 'otpCode'", OtpView.class);
        view = butterknife.a.c_2.a(source, R.id.acbContinue, "method 'checkOTP'");
        viewContinue = view;
        view.setOnClickListener(new OtpCheckListener(this, target));
    }
}
