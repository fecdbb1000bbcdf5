/*
 * Binds FragmentPayment's bank transfer, card and wallet widgets from an inflated view. Three
 * views also get debounced click listeners: the bank field opens the bank dialog, the picture
 * button starts photo picking and the date field opens the date prompt. Their View references are
 * kept here so unbind can detach those listeners. All other widgets are only looked up and cast.
 * unbind nulls every field it set, then clears the listeners, and throws IllegalStateException if
 * called again.
 */
package com.lorneto.tajsoft.fragments.BuyCard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.tajsoft.R;

public class FragmentPayment_ViewBinding implements Unbinder {
  private FragmentPayment target;

  /**
   * Only clickable views are remembered; the others need no cleanup beyond nulling the fragment's
   * field.
   */
  private View etTransBankView;

  private View btnTransPictureView;

  private View etTransDateView;

  @UiThread
  public FragmentPayment_ViewBinding(final FragmentPayment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the inflated layout, naming the field
    // and method in its message.
    view = Utils.findRequiredView(source, R.id.etTransBank, "field 'etTransBank' and method 'showBankDialog'");
    // castView throws if the found view is not an EditText, so the layout must declare a
    // compatible type.
    target.etTransBank = Utils.castView(view, R.id.etTransBank, "field 'etTransBank'", EditText.class);
    etTransBankView = view;
    view.setOnClickListener(new BankDialogClickListener(this, target));
    // Views without click handlers use findRequiredViewAsType, which combines the lookup and the
    // cast.
    target.etTransAccountNumber = Utils.findRequiredViewAsType(source, R.id.etTransAccountNumber, "field 'etTransAccountNumber'", EditText.class);
    target.etTransName = Utils.findRequiredViewAsType(source, R.id.etTransName, "field 'etTransName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnTransPicture, "field 'btnTransPicture' and method 'pickupPhoto'");
    target.btnTransPicture = Utils.castView(view, R.id.btnTransPicture, "field 'btnTransPicture'", Button.class);
    btnTransPictureView = view;
    view.setOnClickListener(new PickPhotoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.etTransDate, "field 'etTransDate' and method 'openDatePrompt'");
    target.etTransDate = Utils.castView(view, R.id.etTransDate, "field 'etTransDate'", EditText.class);
    etTransDateView = view;
    view.setOnClickListener(new DatePromptClickListener(this, target));
    target.etTransAmount = Utils.findRequiredViewAsType(source, R.id.etTransAmount, "field 'etTransAmount'", EditText.class);
    // The bank accounts list is bound like the plain text fields, with no listener attached.
    target.rvBankAccounts = Utils.findRequiredViewAsType(source, R.id.rvBankAccounts, "field 'rvBankAccounts'", RecyclerView.class);
    target.etHolderName = Utils.findRequiredViewAsType(source, R.id.etHolderName, "field 'etHolderName'", EditText.class);
    target.etIPin = Utils.findRequiredViewAsType(source, R.id.etIPin, "field 'etIPin'", EditText.class);
    target.etPan = Utils.findRequiredViewAsType(source, R.id.etPan, "field 'etPan'", EditText.class);
    target.etExpireDate = Utils.findRequiredViewAsType(source, R.id.etExpireDate, "field 'etExpireDate'", EditText.class);
    // The expiry and card number labels are the preview targets that ExpiryDateWatcher and
    // CardNumberWatcher write into.
    target.tvExpiratoryDate = Utils.findRequiredViewAsType(source, R.id.tvExpiratoryDate, "field 'tvExpiratoryDate'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCardNumber, "field 'tvCardNumber'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    // The three LinearLayouts are bound last, with no listeners.
    target.llVisaPayment = Utils.findRequiredViewAsType(source, R.id.llVisaPayment, "field 'llVisaPayment'", LinearLayout.class);
    target.llWallet = Utils.findRequiredViewAsType(source, R.id.llWallet, "field 'llWallet'", LinearLayout.class);
    target.llBankPayment = Utils.findRequiredViewAsType(source, R.id.llBankPayment, "field 'llBankPayment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPayment target = this.target;
    // Guards against a double unbind, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled so the fragment drops its view references.
    target.etTransBank = null;
    target.etTransAccountNumber = null;
    target.etTransName = null;
    target.btnTransPicture = null;
    target.etTransDate = null;
    target.etTransAmount = null;
    target.rvBankAccounts = null;
    target.etHolderName = null;
    target.etIPin = null;
    target.etPan = null;
    target.etExpireDate = null;
    target.tvExpiratoryDate = null;
    target.tvCardNumber = null;
    target.tvBalance = null;
    target.llVisaPayment = null;
    target.llWallet = null;
    target.llBankPayment = null;

    // Listeners are detached through the kept views, because the fragment's fields are already
    // null by this point.
    etTransBankView.setOnClickListener(null);
    etTransBankView = null;
    btnTransPictureView.setOnClickListener(null);
    btnTransPictureView = null;
    etTransDateView.setOnClickListener(null);
    etTransDateView = null;
  }
}
