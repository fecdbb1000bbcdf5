/*
 * Keeps the featured title and dot indicators in step with the pager. On each page selection it
 * reads that page's news item, sets its title, and redraws the dots at the new position. The
 * scroll callbacks do nothing.
 */
package com.lorneto.tajsoft.activities.StoreActivites;

import androidx.viewpager.widget.ViewPager;

import com.lorneto.tajsoft.model.News;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * The owning callback, through which the activity is reached.
     */
    final FeaturedCallback parent;

    PageChangeListener(FeaturedCallback featuredCallback) {
        parent = featuredCallback;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        News news = parent.activity.featuredAdapter.getItem(position);
        parent.activity.tvFeaturedNewsTitle.setText(news.getTitle());

        parent.activity.drawDots(
                parent.activity.layout_dots,
                parent.activity.featuredAdapter.getCount(), position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
