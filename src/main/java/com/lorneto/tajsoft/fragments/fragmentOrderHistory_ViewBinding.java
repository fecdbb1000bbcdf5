/*
 * Looks up the progress bar, empty view and list in the order-history layout and stores them in
 * the fragment; unbind clears those three fields.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.libs.xrecyclerview.XRecyclerView;

public class fragmentOrderHistory_ViewBinding implements Unbinder {
    private fragmentOrderHistory target;

    public fragmentOrderHistory_ViewBinding(fragmentOrderHistory target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.prgLoadingItem = Utils.findRequiredViewAsType(source, R.id.prgLoadingItem, "field 'prgLoadingItem'", ProgressBar.class);
        target.liNoItem = Utils.findRequiredViewAsType(source, R.id.liNoItem, "field 'liNoItem'", LinearLayout.class);
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        fragmentOrderHistory target = this.target;
        // The first unbind clears target, so a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.prgLoadingItem = null;
        target.liNoItem = null;
        target.rvItems = null;
    }
}
