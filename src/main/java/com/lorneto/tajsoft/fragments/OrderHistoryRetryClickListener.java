/*
 * Click handler for the order-history retry action that calls the fragment's refresh to reload the
 * list.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;

class OrderHistoryRetryClickListener implements View.OnClickListener {

    final fragmentOrderHistory history;

    OrderHistoryRetryClickListener(fragmentOrderHistory fragment){
        this.history = fragment;
    }

    @Override
    public void onClick(View view) {
        history.refresh();
    }
}
