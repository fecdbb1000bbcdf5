/*
 * Connects cardInfoDialog to its inflated layout. The constructor assigns the six TextView fields
 * and attaches debounced close, copy and share listeners, and unbind reverses each step. The three
 * clickable views are kept so unbind can detach their listeners.
 */
package com.lorneto.tajsoft.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.tajsoft.R;

public class cardInfoDialog_ViewBinding implements Unbinder {
  private cardInfoDialog target;

  private View closeView;

  private View copyView;

  private View shareView;

  public cardInfoDialog_ViewBinding(final cardInfoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and findRequiredView throw when an id is missing and put the quoted
    // description in the message. A layout that lacks any of these views therefore fails at bind
    // time.
    target.tvCardSN = Utils.findRequiredViewAsType(source, R.id.tvCardSN, "field 'tvCardSN'", TextView.class);
    target.tvOrderID = Utils.findRequiredViewAsType(source, R.id.tvOrderID, "field 'tvOrderID'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvDateAdd = Utils.findRequiredViewAsType(source, R.id.tvDateAdd, "field 'tvDateAdd'", TextView.class);
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tvCardTitle, "field 'tvCardTitle'", TextView.class);
    target.tvCardSecretNumber = Utils.findRequiredViewAsType(source, R.id.tvCardSecretNumber, "field 'tvCardSecretNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fabClose, "method 'doClose'");
    closeView = view;
    view.setOnClickListener(new CardInfoCloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ibCopy, "method 'doCopy'");
    copyView = view;
    view.setOnClickListener(new CardInfoCopyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ibShare, "method 'doShare'");
    shareView = view;
    view.setOnClickListener(new CardInfoShareClickListener(this, target));
  }

  @Override
  public void unbind() {
    cardInfoDialog target = this.target;
    // A second unbind throws, because the first one sets target to null before it clears anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardSN = null;
    target.tvOrderID = null;
    target.tvTotalPrice = null;
    target.tvDateAdd = null;
    target.tvCardTitle = null;
    target.tvCardSecretNumber = null;

    // Listeners are removed so the views no longer refer to this binding or the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
