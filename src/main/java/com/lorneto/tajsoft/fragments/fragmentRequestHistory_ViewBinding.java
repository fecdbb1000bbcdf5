/*
 * ButterKnife binding that assigns the list, empty-state view and spinner of
 * fragmentRequestHistory from its layout and nulls them in unbind.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.libs.xrecyclerview.XRecyclerView;

public class fragmentRequestHistory_ViewBinding implements Unbinder {
  private fragmentRequestHistory target;

  public fragmentRequestHistory_ViewBinding(fragmentRequestHistory target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.rvItems = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", XRecyclerView.class);
    target.liNoItem = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.liNoItem, "field 'liNoItem'", LinearLayout.class);
    target.prgLoadingItem = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.prgLoadingItem, "field 'prgLoadingItem'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    fragmentRequestHistory target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
    target.liNoItem = null;
    target.prgLoadingItem = null;
  }
}
