/*
 * Routes XRecyclerView pull-to-refresh to fragmentRequestHistory.loadData and end-of-list loading
 * to loadMore, holding only the fragment reference.
 */
package com.lorneto.tajsoft.fragments;

import com.lorneto.tajsoft.libs.xrecyclerview.XRecyclerView;

class RequestHistoryScrollListener implements XRecyclerView.LoadingListener {
    final fragmentRequestHistory history;

    RequestHistoryScrollListener(fragmentRequestHistory history) {
        this.history = history;
    }

    @Override
    public void onRefresh() {
        history.loadData();
    }

    @Override
    public void onLoadMore() {
        history.loadMore();
    }
}
