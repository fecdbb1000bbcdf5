/*
 * Fills the four view fields of an activityOtpLogin from the given root and routes taps on the
 * login button to OtpLoginSignInClickListener, built with this binding and the activity. Every
 * lookup is required, so the layout must contain each id with a view of the matching type. unbind
 * clears the fields, detaches the listener and refuses a second call.
 */
package com.lorneto.tajsoft;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lorneto.tajsoft.libs.countrycodepicker.CountryCodePicker;

public class activityOtpLogin_ViewBinding implements Unbinder {
  private activityOtpLogin target;

  private View loginView;

  public activityOtpLogin_ViewBinding(final activityOtpLogin target, View source) {
    this.target = target;

    View view;
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", TextInputEditText.class);
    target.ccpCode = Utils.findRequiredViewAsType(source, R.id.ccpCode, "field 'ccpCode'", CountryCodePicker.class);
    // The message names both the field and the method, so a failed lookup reports everything that
    // depends on this view.
    view = Utils.findRequiredView(source, R.id.fabLogin, "field 'fabLogin' and method 'doSignIn'");
    target.fabLogin = Utils.castView(view, R.id.fabLogin, "field 'fabLogin'", FloatingActionButton.class);
    // Kept so unbind can later remove the click listener from this same view.
    loginView = view;
    view.setOnClickListener(new OtpLoginSignInClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    activityOtpLogin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoading = null;
    target.etPhoneNumber = null;
    target.ccpCode = null;
    target.fabLogin = null;

    // Removing the listener stops later taps from calling into the unbound activity.
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
