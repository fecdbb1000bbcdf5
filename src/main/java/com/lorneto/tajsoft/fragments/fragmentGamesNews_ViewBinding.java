/*
 * Copies the progress bar, empty view and XRecyclerView fields of fragmentGamesNews from a bound
 * layout and nulls them on unbind.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.libs.xrecyclerview.XRecyclerView;

public class fragmentGamesNews_ViewBinding implements Unbinder {
  private fragmentGamesNews target;

  /**
   * Each lookup throws with the quoted field name when the id is absent from source or the view
   * has another type.
   */
  public fragmentGamesNews_ViewBinding(fragmentGamesNews target, View source) {
    this.target = target;

    target.prgLoadingItem = Utils.findRequiredViewAsType(source, R.id.prgLoadingItem, "field 'prgLoadingItem'", ProgressBar.class);
    target.liNoItem = Utils.findRequiredViewAsType(source, R.id.liNoItem, "field 'liNoItem'", LinearLayout.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    fragmentGamesNews target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prgLoadingItem = null;
    target.liNoItem = null;
    target.rvItems = null;
  }
}
