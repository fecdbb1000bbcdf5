package com.lorneto.tajsoft.adapter;

import android.view.View;

import com.lorneto.tajsoft.model.RequestStatus;

/**
 * Row tap passes the tapped status item to the adapter's OnRequestClick callback.
 */
class RequestHistoryClickListener implements View.OnClickListener {
    RequestHistoryAdapter adapter;
    RequestStatus item;
    RequestHistoryClickListener(RequestHistoryAdapter adapter, RequestStatus item){
        this.adapter=adapter;
        this.item=item;
    }

    @Override
    public void onClick(View v) {

        adapter.callback.onRequestClick(item);
    }
}
