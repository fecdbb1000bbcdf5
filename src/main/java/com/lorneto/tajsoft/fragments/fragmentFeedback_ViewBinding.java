/*
 * Binds fragmentFeedback's radio button and text field from the layout and attaches click
 * listeners to the send and WhatsApp buttons, and unbind undoes both. Each listener is given this
 * binding and the fragment.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.tajsoft.R;

public class fragmentFeedback_ViewBinding implements Unbinder {
  private fragmentFeedback target;

  /**
   * The buttons are kept in fields so unbind can detach their listeners.
   */
  private View sendButton;

  private View whatsAppButton;

  public fragmentFeedback_ViewBinding(final fragmentFeedback target, View source) {
    this.target = target;

    target.rbFeedback = Utils.findRequiredViewAsType(source, R.id.rbFeedback, "field 'rbFeedback'", RadioButton.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", AppCompatEditText.class);

    // The quoted text names sendFeedback and appears only in the error thrown when btnSend is
    // missing from source.
    sendButton = Utils.findRequiredView(source, R.id.btnSend, "method 'sendFeedback'");

    sendButton.setOnClickListener(new FeedbackSubmitClickListener(this, target));

    whatsAppButton = Utils.findRequiredView(source, R.id.btnWhatsApp, "method 'openWhatsApp'");

    whatsAppButton.setOnClickListener(new FeedbackWhatsAppClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    fragmentFeedback target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbFeedback = null;
    target.etDescription = null;

    // Removing the listeners drops the buttons' path back to the fragment through them.
    sendButton.setOnClickListener(null);
    sendButton = null;

    whatsAppButton.setOnClickListener(null);
    whatsAppButton = null;
  }
}
