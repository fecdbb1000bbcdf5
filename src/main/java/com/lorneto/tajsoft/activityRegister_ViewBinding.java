/*
 * Connects activityRegister to its inflated layout. The phone, password, confirm-password, name
 * and email fields and the country code picker are looked up by id and stored on the activity, and
 * register button clicks go to RegisterClickListener. unbind clears the same fields and the
 * listener, so it can run only once per binding.
 */
package com.lorneto.tajsoft;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.lorneto.tajsoft.libs.countrycodepicker.CountryCodePicker;

public class activityRegister_ViewBinding implements Unbinder {
  private activityRegister target;

  private View btnRegisterView;

  public activityRegister_ViewBinding(activityRegister target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the layout lacks the id, and the quoted description names
    // the missing field in the message.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", TextInputEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", TextInputEditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", TextInputEditText.class);
    target.ccpCode = Utils.findRequiredViewAsType(source, R.id.ccpCode, "field 'ccpCode'", CountryCodePicker.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", TextInputEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'doRegister'");
    btnRegisterView = view;
    view.setOnClickListener(new RegisterClickListener(this, target));
  }

  @Override
  public void unbind() {
    activityRegister target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.ccpCode = null;
    target.etName = null;
    target.etEmail = null;

    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
