/*
 * Routes XRecyclerView pull-to-refresh to fragmentChatList.refresh and end-of-list loading to
 * loadMore, holding only the fragment reference.
 */
package com.lorneto.tajsoft.fragments;

import com.lorneto.tajsoft.libs.xrecyclerview.XRecyclerView;

class ChatListScrollListener implements XRecyclerView.LoadingListener {
    final fragmentChatList list;

    ChatListScrollListener(fragmentChatList list) {
        this.list = list;
    }

    @Override
    public void onRefresh() {
        list.refresh();
    }

    @Override
    public void onLoadMore() {
        list.loadMore();
    }
}
