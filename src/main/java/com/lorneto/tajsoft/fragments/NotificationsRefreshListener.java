/*
 * Routes the notifications XRecyclerView's pull-to-refresh gesture to the fragment's refresh, and
 * its reach-the-end event to the fragment's loadMore.
 */
package com.lorneto.tajsoft.fragments;

import com.lorneto.tajsoft.libs.xrecyclerview.XRecyclerView;

class NotificationsRefreshListener implements XRecyclerView.LoadingListener {

    final fragmentNotifications notifications;

    NotificationsRefreshListener(fragmentNotifications fragment){
        this.notifications = fragment;
    }

    @Override
    public void onRefresh() {
        notifications.refresh();
    }

    @Override
    public void onLoadMore() {
        notifications.loadMore();
    }
}
