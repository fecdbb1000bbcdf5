/*
 * Forwards a click on a view bound for the news screen to activityShowNews.doShare; butterknife's
 * base class calls doClick after filtering out rapid repeat taps.
 */
package com.lorneto.tajsoft;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewsShareClickListener extends DebouncingOnClickListener {
    final activityShowNews_ViewBinding binding;
    final activityShowNews news;

    NewsShareClickListener(activityShowNews_ViewBinding newsViewBinding, activityShowNews news) {
        this.binding = newsViewBinding;
        this.news = news;
    }

    @Override
    public void doClick(View view) {
        this.news.doShare();
    }
}
