/*
 * Reports a tapped news row's News item to the NewsAdapter's onNewsClick listener, and does
 * nothing while that listener is null.
 */
package com.lorneto.tajsoft.adapter;

import android.view.View;

import com.lorneto.tajsoft.model.News;

class NewsClickListener implements View.OnClickListener {
    final News item;
    final NewsAdapter adapter;

    NewsClickListener(NewsAdapter adapter, News item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.onNewsClick(item);
    }
}
