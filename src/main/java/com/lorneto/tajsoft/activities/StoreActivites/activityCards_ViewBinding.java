/*
 * Binds activityCards' views from the source layout and routes clicks on the empty-list view to
 * doRefresh through CardsRefreshListener; unbind clears those fields and the listener.
 */
package com.lorneto.tajsoft.activities.StoreActivites;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.tajsoft.R;

import pl.droidsonroids.gif.GifImageView;

public class activityCards_ViewBinding implements Unbinder {
  private activityCards target;

  private View clickTarget;

  public activityCards_ViewBinding(final activityCards target, View source) {
    this.target = target;

    View view;
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    // liNoItem is both a field and the retry click target, so its view is also kept in clickTarget
    // for unbind.
    view = Utils.findRequiredView(source, R.id.liNoItem, "field 'liNoItem' and method 'doRefresh'");
    target.liNoItem = Utils.castView(view, R.id.liNoItem, "field 'liNoItem'", LinearLayout.class);
    clickTarget = view;
    clickTarget.setOnClickListener(new CardsRefreshListener(this, target));
    target.prgLoadingItem = Utils.findRequiredViewAsType(source, R.id.prgLoadingItem, "field 'prgLoadingItem'", GifImageView.class);
  }

  @Override
  public void unbind() {
    activityCards target = this.target;
    // unbind may run only once; a second call throws because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
    target.liNoItem = null;
    target.prgLoadingItem = null;

    clickTarget.setOnClickListener(null);
    clickTarget = null;
  }
}
