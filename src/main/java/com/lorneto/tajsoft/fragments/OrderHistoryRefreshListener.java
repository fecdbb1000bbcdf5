/*
 * Routes the order-history list's pull-to-refresh to the fragment's refresh, closing the pull
 * indicator at once before calling it. The list's reach-the-end event goes to loadMore.
 */
package com.lorneto.tajsoft.fragments;

import com.lorneto.tajsoft.libs.xrecyclerview.XRecyclerView;

class OrderHistoryRefreshListener implements XRecyclerView.LoadingListener {

    final fragmentOrderHistory history;

    OrderHistoryRefreshListener(fragmentOrderHistory fragment){
        this.history = fragment;
    }

    @Override public void onRefresh() {
        history.rvItems.refreshComplete();
        history.refresh();
    }

    @Override public void onLoadMore() {
        history.loadMore();
    }
}
