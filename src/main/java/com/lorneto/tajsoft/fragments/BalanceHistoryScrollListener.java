/*
 * XRecyclerView loading listener that routes pull-to-refresh to fragmentBalanceHistory.reload and
 * reaching the list end to loadNextPage; it keeps no state of its own.
 */
package com.lorneto.tajsoft.fragments;

import com.lorneto.tajsoft.libs.xrecyclerview.XRecyclerView;

class BalanceHistoryScrollListener implements XRecyclerView.LoadingListener {
    private final fragmentBalanceHistory history;

    BalanceHistoryScrollListener(fragmentBalanceHistory history) {
        this.history = history;
    }

    @Override
    public void onRefresh() {
        history.reload();
    }

    @Override
    public void onLoadMore() {
        history.loadNextPage();
    }
}
