/*
 * Wires paymentSuccessDialog to its layout for ButterKnife. The constructor finds each required
 * view in the source view, stores the arrows and text views in the dialog's fields, and attaches a
 * debouncing listener that calls the matching dialog method. The five clickable views are kept so
 * unbind can remove their listeners, and unbind clears the dialog's view fields.
 */
package com.lorneto.tajsoft.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.tajsoft.R;

public class paymentSuccessDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private paymentSuccessDialog target;

  /**
   * These views are held only so unbind can detach their listeners.
   */
  private View goLeftView;

  private View goRightView;

  private View closeView;

  private View copyView;

  private View shareView;

  public paymentSuccessDialog_ViewBinding(paymentSuccessDialog target, View source) {
    this.target = target;

    View view;
    // A missing id throws at once, and the description string names the field and method in the
    // error.
    view = Utils.findRequiredView(source, R.id.ivGoLeft, "field 'ivGoLeft' and method 'goLeft'");
    target.ivGoLeft = Utils.castView(view, R.id.ivGoLeft, "field 'ivGoLeft'", ImageView.class);
    goLeftView = view;
    view.setOnClickListener(new GoLeftClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivGoRight, "field 'ivGoRight' and method 'goRight'");
    target.ivGoRight = Utils.castView(view, R.id.ivGoRight, "field 'ivGoRight'", ImageView.class);
    goRightView = view;
    view.setOnClickListener(new GoRightClickListener(this, target));
    // Text views get no listener, so they need no field of their own here.
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tvCardTitle, "field 'tvCardTitle'", TextView.class);
    target.tvCardSecretNumber = Utils.findRequiredViewAsType(source, R.id.tvCardSecretNumber, "field 'tvCardSecretNumber'", TextView.class);
    // Close, copy and share are only clicked; the dialog keeps no field for them.
    view = Utils.findRequiredView(source, R.id.fabClose, "method 'doClose'");
    closeView = view;
    view.setOnClickListener(new PaymentSuccessCloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ibCopy, "method 'doCopy'");
    copyView = view;
    view.setOnClickListener(new PaymentSuccessCopyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ibShare, "method 'doShare'");
    shareView = view;
    view.setOnClickListener(new PaymentSuccessShareClickListener(this, target));
  }

  @Override
  public void unbind() {
    paymentSuccessDialog target = this.target;
    // A second call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoLeft = null;
    target.ivGoRight = null;
    target.tvTotalPrice = null;
    target.tvCardTitle = null;
    target.tvCardSecretNumber = null;

    // Each stored view loses its listener before the reference is dropped, so no listener can
    // still call into the dialog.
    goLeftView.setOnClickListener(null);
    goLeftView = null;
    goRightView.setOnClickListener(null);
    goRightView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
