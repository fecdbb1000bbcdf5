/*
 * ButterKnife binding for fragmentRechargeMethods: the constructor looks up rvItems and throws if
 * it is missing or of another type. unbind clears it once, and a second unbind throws
 * IllegalStateException.
 */
package com.lorneto.tajsoft.fragments.AccountRecharge;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.tajsoft.R;

public class fragmentRechargeMethods_ViewBinding implements Unbinder {
  private fragmentRechargeMethods target;

  public fragmentRechargeMethods_ViewBinding(fragmentRechargeMethods target, View source) {
    this.target = target;

    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    fragmentRechargeMethods target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
  }
}
