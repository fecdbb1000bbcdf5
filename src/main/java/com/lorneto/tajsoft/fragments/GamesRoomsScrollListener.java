/*
 * Maps pull-to-refresh to fragmentGamesRooms.refresh and end-of-list to loadMore.
 */
package com.lorneto.tajsoft.fragments;

import com.lorneto.tajsoft.libs.xrecyclerview.XRecyclerView;

class GamesRoomsScrollListener implements XRecyclerView.LoadingListener {
    final fragmentGamesRooms rooms;

    GamesRoomsScrollListener(fragmentGamesRooms rooms) {
        this.rooms = rooms;
    }

    @Override
    public void onRefresh() {
        // The pull indicator is stopped before the request starts, so it disappears at once
        // instead of lasting until the callback.
        rooms.rvItems.refreshComplete();
        rooms.refresh();
    }

    @Override
    public void onLoadMore() {
        rooms.loadMore();
    }
}
