package com.lorneto.tajsoft.adapter;

import android.view.View;

import com.lorneto.tajsoft.model.SubItem;

class TransactionClickListener implements View.OnClickListener {
    SubCategoryAdapter adapter;
    SubItem transaction;
    TransactionClickListener(SubCategoryAdapter adapter, SubItem transaction){
        this.adapter=adapter;
        this.transaction=transaction;
    }

    @Override
    public void onClick(View v) {
        // With no listener the tap does nothing.
        if (adapter.listener  != null) {
            adapter.listener.onSubItemClick(transaction);
        }
    }
}
