/*
 * Binds the continue button and the message text of an activityOrderComplete, and sends the
 * button's clicks to OrderCompleteHomeClickListener, which is given this binding and the activity.
 * The button's view is also kept in continueView so that unbind can detach the listener.
 */
package com.lorneto.tajsoft;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class activityOrderComplete_ViewBinding implements Unbinder {
  private activityOrderComplete target;

  private View continueView;

  public activityOrderComplete_ViewBinding(final activityOrderComplete target, View source) {
    this.target = target;

    View view;
    // The view is found once, then used for both the typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.acbContinue, "field 'acbContinue' and method 'goToHome'");
    target.acbContinue = Utils.castView(view, R.id.acbContinue, "field 'acbContinue'", AppCompatButton.class);
    continueView = view;
    view.setOnClickListener(new OrderCompleteHomeClickListener(this, target));
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    activityOrderComplete target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acbContinue = null;
    target.tvMessage = null;

    // Detaching the listener means later clicks on the view no longer reach the activity.
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
