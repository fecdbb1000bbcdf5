/*
 * A ButterKnife binding: the constructor finds the countdown label, resend button, code view and
 * continue button in the root view, stores the first three in the activity's fields and attaches
 * click listeners to both buttons. unbind clears all of it. Each lookup is required, so a layout
 * missing one of these ids throws while binding.
 */
package com.lorneto.tajsoft;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;

import com.lorneto.tajsoft.libs.OTPView.OtpView;

public class activityOtpVerification_ViewBinding implements Unbinder {
    private activityOtpVerification target;

    /**
     * Kept only so unbind can detach their listeners; the continue button has no field on the
     * activity.
     */
    private View viewResend;
    private View viewContinue;

    public activityOtpVerification_ViewBinding(final activityOtpVerification target, View source) {
        this.target = target;

        View view;
        target.tvCountDown = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_coundown, "field 'tvCountDown'", TextView.class);
        // The description text names both the field and the method, so a failed lookup reports
        // which binding needed the view.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.acbResend, "field 'acbResend' and method 'resendOTP'");
        target.acbResend = butterknife.internal.Utils.castView(view, R.id.acbResend, "field 'acbResend'", AppCompatButton.class);
        viewResend = view;
        view.setOnClickListener(new OtpResendListener(this, target));
        target.otpCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.otpCode, "field 'otpCode'", OtpView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.acbContinue, "method 'checkOTP'");
        viewContinue = view;
        view.setOnClickListener(new OtpCheckListener(this, target));
    }

    @Override
    public void unbind() {
        activityOtpVerification target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCountDown = null;
        target.acbResend = null;
        target.otpCode = null;

        viewResend.setOnClickListener(null);
        viewResend = null;
        viewContinue.setOnClickListener(null);
        viewContinue = null;
    }
}
