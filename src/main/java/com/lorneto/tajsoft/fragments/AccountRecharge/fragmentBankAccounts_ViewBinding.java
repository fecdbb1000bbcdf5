/*
 * Connects fragmentBankAccounts to its layout. The constructor finds the list, the no-items panel
 * and the loading GIF by id and writes them into the fragment's fields, and unbind clears those
 * fields again. A missing view or a wrong type fails at lookup, and the quoted description names
 * the field.
 */
package com.lorneto.tajsoft.fragments.AccountRecharge;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorneto.tajsoft.R;

import pl.droidsonroids.gif.GifImageView;

public class fragmentBankAccounts_ViewBinding implements Unbinder {
  private fragmentBankAccounts target;

  public fragmentBankAccounts_ViewBinding(fragmentBankAccounts target, View source) {
    this.target = target;

    target.rvItems = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    target.liNoItem = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.liNoItem, "field 'liNoItem'", LinearLayout.class);
    target.prgLoadingItem = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.prgLoadingItem, "field 'prgLoadingItem'", GifImageView.class);
  }

  @Override
  public void unbind() {
    fragmentBankAccounts target = this.target;
    // Bindings can be cleared once: target is nulled next, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
    target.liNoItem = null;
    target.prgLoadingItem = null;
  }
}
