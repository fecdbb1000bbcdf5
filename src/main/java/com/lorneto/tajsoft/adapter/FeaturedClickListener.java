/*
 * Forwards a tap on a featured news page, with the News captured at creation, to the owning pager
 * adapter's OnNewsClick listener. The tap is ignored when that listener is null.
 */
package com.lorneto.tajsoft.adapter;

import android.view.View;

import com.lorneto.tajsoft.model.News;

class FeaturedClickListener implements View.OnClickListener {
    final News news;
    final FeaturedNewsPagerAdapter owner;

    FeaturedClickListener(FeaturedNewsPagerAdapter owner, News news) {
        this.owner = owner;
        this.news = news;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onNewsClick(this.news);
        }

    }
}
