/*
 * ButterKnife binding for fragmentProfile. It assigns the five profile views and connects seven
 * clickable views to listener classes, each of which is given this binding and the fragment. The
 * click views are kept in fields so unbind can remove their listeners.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorneto.tajsoft.R;

public class fragmentProfile_ViewBinding implements Unbinder {
  private fragmentProfile target;

  /**
   * Each click view is held here until unbind sets its listener to null and drops it.
   */
  private View langView;

  private View editProfileView;

  private View changePasswordView;

  private View changePictureView;

  private View changePhoneView;

  private View accountRechargeView;

  private View cartView;

  public fragmentProfile_ViewBinding(final fragmentProfile target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.pbUploadProfilePic = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pbUploadProfilePic, "field 'pbUploadProfilePic'", ProgressBar.class);
    target.tvName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvBalance = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.ivPicture = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivPicture, "field 'ivPicture'", ImageView.class);
    // For click targets the quoted text names the fragment method meant for the click, for example
    // rlLang with changeLang, and appears in the exception findRequiredView throws when the id is
    // missing.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.rlLang, "method 'changeLang'");
    langView = view;
    // The one local variable view is reused for each lookup, and each result is copied to its own
    // field before the next lookup.
    view.setOnClickListener(new ProfileLangClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ivEditProfile, "method 'editProfile'");
    editProfileView = view;
    view.setOnClickListener(new ProfileEditClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tvChangePassword, "method 'changePassword'");
    changePasswordView = view;
    view.setOnClickListener(new ProfileChangePasswordClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tvChangePicture, "method 'onChangePictureClicked'");
    changePictureView = view;
    view.setOnClickListener(new ProfilePictureClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tvChangePhone, "method 'changeMobile'");
    changePhoneView = view;
    view.setOnClickListener(new ProfileMobileClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.rlAccountRecharge, "method 'doRechargeAccount'");
    accountRechargeView = view;
    view.setOnClickListener(new ProfileRechargeClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.rlCart, "method 'openCart'");
    cartView = view;
    view.setOnClickListener(new ProfileCartClickListener(this, target));
  }

  @Override
  public void unbind() {
    fragmentProfile target = this.target;
    // unbind works once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbUploadProfilePic = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvBalance = null;
    target.ivPicture = null;

    // Listeners are removed as well as references, so the views stop calling into the fragment
    // after unbind.
    langView.setOnClickListener(null);
    langView = null;
    editProfileView.setOnClickListener(null);
    editProfileView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    changePictureView.setOnClickListener(null);
    changePictureView = null;
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
    accountRechargeView.setOnClickListener(null);
    accountRechargeView = null;
    cartView.setOnClickListener(null);
    cartView = null;
  }
}
