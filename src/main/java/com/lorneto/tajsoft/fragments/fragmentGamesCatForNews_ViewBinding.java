/*
 * Copies the list, empty-state and GIF loading views of fragmentGamesCatForNews from a bound
 * layout and clears them on unbind.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.tajsoft.R;

import pl.droidsonroids.gif.GifImageView;

public class fragmentGamesCatForNews_ViewBinding implements Unbinder {
  private fragmentGamesCatForNews target;

  public fragmentGamesCatForNews_ViewBinding(fragmentGamesCatForNews target, View source) {
    this.target = target;

    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    target.liNoItem = Utils.findRequiredViewAsType(source, R.id.liNoItem, "field 'liNoItem'", LinearLayout.class);
    // Here the loading indicator is a GifImageView rather than a ProgressBar, so the view with
    // this id in the layout must be of that type.
    target.prgLoadingItem = Utils.findRequiredViewAsType(source, R.id.prgLoadingItem, "field 'prgLoadingItem'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    fragmentGamesCatForNews target = this.target;
    // unbind works once, and the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
    target.liNoItem = null;
    target.prgLoadingItem = null;
  }
}
