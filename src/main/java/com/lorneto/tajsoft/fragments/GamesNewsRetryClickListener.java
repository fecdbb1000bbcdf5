package com.lorneto.tajsoft.fragments;

import android.view.View;

/**
 * Retry calls refresh() directly, without the rvItems.refreshComplete call the scroll refresh makes.
 */
class GamesNewsRetryClickListener implements View.OnClickListener {
    final fragmentGamesNews news;

    GamesNewsRetryClickListener(fragmentGamesNews news) {
        this.news = news;
    }

    @Override
    public void onClick(View v) {
        news.refresh();
    }
}
