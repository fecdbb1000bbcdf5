/*
 * Looks up the list, empty view and progress bar in the notifications layout and stores them in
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

public class fragmentNotifications_ViewBinding implements Unbinder {
    private fragmentNotifications target;

    public fragmentNotifications_ViewBinding(fragmentNotifications target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", XRecyclerView.class);
        target.liNoItem = Utils.findRequiredViewAsType(source, R.id.liNoItem, "field 'liNoItem'", LinearLayout.class);
        target.prgLoadingItem = Utils.findRequiredViewAsType(source, R.id.prgLoadingItem, "field 'prgLoadingItem'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        fragmentNotifications target = this.target;
        // The first unbind clears target, so a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvItems = null;
        target.liNoItem = null;
        target.prgLoadingItem = null;
    }
}
