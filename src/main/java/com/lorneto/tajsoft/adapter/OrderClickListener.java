package com.lorneto.tajsoft.adapter;

import android.view.View;

import com.lorneto.tajsoft.model.CardOrder;

/**
 * Passes the tapped order to the owner's onOrderClick. The listener is read at click time, and
 * the call is skipped when it is null.
 */
class OrderClickListener implements View.OnClickListener {
    final CardOrder item;
    final OrderHistoryAdapter owner;

    OrderClickListener(OrderHistoryAdapter owner, CardOrder item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onOrderClick(this.item);
        }

    }
}
