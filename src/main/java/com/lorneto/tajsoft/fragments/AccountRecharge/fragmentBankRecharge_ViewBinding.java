/*
 * Wires fragmentBankRecharge to its layout. The constructor finds each form view by id and stores
 * it in the fragment, and attaches click listeners to the date field, the picture button and the
 * send button that call back into the fragment. unbind reverses this by clearing the view fields
 * and detaching the three listeners, and it can run only once.
 */
package com.lorneto.tajsoft.fragments.AccountRecharge;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorneto.tajsoft.R;

public class fragmentBankRecharge_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  private fragmentBankRecharge target;

  /**
   * Click views are kept so unbind can detach their listeners.
   */
  private View dateClickView;

  private View pickPhotoView;

  private View sendButtonView;

  public fragmentBankRecharge_ViewBinding(final fragmentBankRecharge target, View source) {
    this.target = target;

    // Reused for the three views that get a click listener, each kept both as a raw View and,
    // where a field exists, in its cast type.
    View view;
    target.etBankID = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.etBankID, "field 'etBankID'", EditText.class);
    target.etSenderName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.etSenderName, "field 'etSenderName'", EditText.class);
    target.etSentAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.etSentAmount, "field 'etSentAmount'", EditText.class);
    target.etSenderAccount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.etSenderAccount, "field 'etSenderAccount'", EditText.class);
    // The date field serves as both a stored EditText and a click target, so one lookup feeds
    // castView and the listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.etSentDate, "field 'etSentDate' and method 'openDatePrompt'");
    target.etSentDate = butterknife.internal.Utils.castView(view, R.id.etSentDate, "field 'etSentDate'", EditText.class);
    dateClickView = view;
    // DatePromptClickListener calls openDatePrompt on the fragment.
    dateClickView.setOnClickListener(new DatePromptClickListener(this, target));
    target.tvAccountHolderName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvAccountHolderName, "field 'tvAccountHolderName'", TextView.class);
    target.tvAccountHolderNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvAccountHolderNumber, "field 'tvAccountHolderNumber'", TextView.class);
    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivPicture = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivPicture, "field 'ivPicture'", ImageView.class);
    target.llBankBackground = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llBankBackground, "field 'llBankBackground'", LinearLayout.class);
    // The picture button is also both a field and a click target; its description names
    // pickupPhoto as the method.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btnPicture, "field 'btnPicture' and method 'pickupPhoto'");
    target.btnPicture = butterknife.internal.Utils.castView(view, R.id.btnPicture, "field 'btnPicture'", Button.class);
    pickPhotoView = view;
    pickPhotoView.setOnClickListener(new PickupPhotoClickListener(this, target));
    // The send button has no field in the fragment; only its View is kept here for the listener,
    // whose description names requestRecharge.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btnSend, "method 'requestRecharge'");
    sendButtonView = view;
    sendButtonView.setOnClickListener(new RequestRechargeClickListener(this, target));
  }

  @Override
  public void unbind() {
    fragmentBankRecharge target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.etBankID = null;
    target.etSenderName = null;
    target.etSentAmount = null;
    target.etSenderAccount = null;
    target.etSentDate = null;
    target.tvAccountHolderName = null;
    target.tvAccountHolderNumber = null;
    target.tvTitle = null;
    target.ivPicture = null;
    target.llBankBackground = null;
    target.btnPicture = null;

    // Detaching the listeners drops the views' references to the fragment that the listeners hold.
    dateClickView.setOnClickListener(null);
    dateClickView = null;
    pickPhotoView.setOnClickListener(null);
    pickPhotoView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
