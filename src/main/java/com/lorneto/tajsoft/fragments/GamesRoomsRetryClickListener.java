/*
 * Plain click listener that calls fragmentGamesRooms.refresh directly, without first stopping the
 * refresh indicator.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;

class GamesRoomsRetryClickListener implements View.OnClickListener {
    final fragmentGamesRooms rooms;

    GamesRoomsRetryClickListener(fragmentGamesRooms rooms) {
        this.rooms = rooms;
    }

    @Override
    public void onClick(View v) {
        rooms.refresh();
    }
}
