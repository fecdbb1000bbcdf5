/*
 * On a row tap, passes the bound Promotion to the adapter's OnRoomClick; if no callback was given,
 * the tap does nothing.
 */
package com.lorneto.tajsoft.adapter;

import android.view.View;

import com.lorneto.tajsoft.model.Promotion;

class RoomClickListener implements View.OnClickListener {
    RoomAdapter adapter;
    Promotion room;
    RoomClickListener(RoomAdapter adapter, Promotion room){
        this.adapter=adapter;
        this.room=room;
    }

    @Override
    public void onClick(View v) {
        if (adapter.callback != null) {
            adapter.callback.onRoomClick(room);
        }

    }
}
