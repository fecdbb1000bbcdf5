/*
 * Connects activityRegisterOld to its inflated layout. It looks up the three text fields by id and
 * stores them on the activity, and it sends register button clicks to RegisterOldClickListener;
 * unbind undoes both.
 */
package com.lorneto.tajsoft;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

public class activityRegisterOld_ViewBinding implements Unbinder {
  private activityRegisterOld target;

  private View btnRegisterView;

  public activityRegisterOld_ViewBinding(activityRegisterOld target, View source) {
    this.target = target;

    View view;
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", TextInputEditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", TextInputEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'doRegister'");
    btnRegisterView = view;
    view.setOnClickListener(new RegisterOldClickListener(this, target));
  }

  @Override
  public void unbind() {
    activityRegisterOld target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.etName = null;
    target.etEmail = null;

    // The button is kept in a field so that its listener can be cleared here.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
