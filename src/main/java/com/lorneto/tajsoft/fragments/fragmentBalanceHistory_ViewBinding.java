/*
 * Binds fragmentBalanceHistory's list, empty-state layout and progress bar from the inflated view
 * into the fragment's fields, and clears them again on unbind. findRequiredViewAsType throws if an
 * id is missing or has the wrong type, naming the field in its message.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.libs.xrecyclerview.XRecyclerView;

public class fragmentBalanceHistory_ViewBinding implements Unbinder {
  private fragmentBalanceHistory target;

  public fragmentBalanceHistory_ViewBinding(fragmentBalanceHistory target, View source) {
    this.target = target;

    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", XRecyclerView.class);
    target.liNoItem = Utils.findRequiredViewAsType(source, R.id.liNoItem, "field 'liNoItem'", LinearLayout.class);
    target.prgLoadingItem = Utils.findRequiredViewAsType(source, R.id.prgLoadingItem, "field 'prgLoadingItem'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    fragmentBalanceHistory target = this.target;
    // unbind works once: target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
    target.liNoItem = null;
    target.prgLoadingItem = null;
  }
}
