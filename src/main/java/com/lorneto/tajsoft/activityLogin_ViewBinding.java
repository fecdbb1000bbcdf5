/*
 * Binds activityLogin's five fields and its three click targets: sign-in, forgot password and new
 * account. The clickable views are held only in this binder, not in the activity, so unbind can
 * remove their listeners. unbind nulls target first and throws if it is called twice.
 */
package com.lorneto.tajsoft;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.lorneto.tajsoft.libs.countrycodepicker.CountryCodePicker;

public class activityLogin_ViewBinding implements Unbinder {

    private activityLogin target;
    private View btnLoginView;
    private View forgotPasswordView;
    private View newAccountView;

    public activityLogin_ViewBinding(final activityLogin target, View source) {
        this.target = target;

        // Typed lookups fail, rather than return null, when the id is absent or the view is not of
        // the given class.
        target.etPhoneNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", TextInputEditText.class);
        target.etPassword = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", TextInputEditText.class);
        target.llButtons = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llButtons, "field 'llButtons'", LinearLayout.class);
        target.llLoading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
        target.ccpCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ccpCode, "field 'ccpCode'", CountryCodePicker.class);
        // The description strings name the field or method for the error Butter Knife raises when
        // a required id is missing from the layout.
        btnLoginView = butterknife.internal.Utils.findRequiredView(source, R.id.btnLogin, "method 'doSignIn'");
        btnLoginView.setOnClickListener(new LoginSignInClickListener(this, target));
        forgotPasswordView = butterknife.internal.Utils.findRequiredView(source, R.id.tvForgotPassword, "method 'forgotPassword'");
        forgotPasswordView.setOnClickListener(new LoginForgotClickListener(this, target));
        newAccountView = butterknife.internal.Utils.findRequiredView(source, R.id.tvNewAccount, "method 'doReg'");
        newAccountView.setOnClickListener(new LoginRegisterClickListener(this, target));
    }

    @Override
    public void unbind() {
        activityLogin target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhoneNumber = null;
        target.etPassword = null;
        target.llButtons = null;
        target.llLoading = null;
        target.ccpCode = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // reach this binder or the activity.
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;
        newAccountView.setOnClickListener(null);
        newAccountView = null;
    }
}
