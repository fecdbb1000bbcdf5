/*
 * Binds fragmentBalance's balance text and hooks the recharge and history rows to click listeners
 * built with this binding and the fragment. The two row views are kept here so unbind can remove
 * their listeners before clearing the fragment field and its own references.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.tajsoft.R;

public class fragmentBalance_ViewBinding implements Unbinder {
  private fragmentBalance target;

  private View viewRequestRecharge;

  private View viewBalanceHistory;

  public fragmentBalance_ViewBinding(final fragmentBalance target, View source) {
    this.target = target;

    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    // The description names the method the click leads to and is used in the error if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.llRequestRecharge, "method 'doRequestRecharge'");
    viewRequestRecharge = view;
    view.setOnClickListener(new BalanceRechargeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.llBalanceHistory, "method 'doBalanceHistory'");
    viewBalanceHistory = view;
    view.setOnClickListener(new BalanceHistoryClickListener(this, target));
  }

  @Override
  public void unbind() {
    fragmentBalance target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;

    // The listeners were built with the fragment, so removing them drops the rows' references to
    // it.
    viewRequestRecharge.setOnClickListener(null);
    viewRequestRecharge = null;
    viewBalanceHistory.setOnClickListener(null);
    viewBalanceHistory = null;
  }
}
