/*
 * Row tap handler that hands its SubItem to the SubCategoryAdapter's listener. The listener is
 * read at tap time, so a listener set after the row was bound still gets the tap.
 */
package com.lorneto.tajsoft.adapter;

import android.view.View;

import com.lorneto.tajsoft.model.SubItem;

class SubCategoryClickListener implements View.OnClickListener {
    SubCategoryAdapter adapter;
    SubItem subItem;
    SubCategoryClickListener(SubCategoryAdapter adapter, SubItem subItem){
        this.adapter=adapter;
        this.subItem=subItem;
    }

    @Override
    public void onClick(View v) {
        // With no listener the tap does nothing.
        if (adapter.listener  != null) {
            adapter.listener.onSubItemClick(subItem);
        }
    }
}
