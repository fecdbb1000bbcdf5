/*
 * Keeps the featured-news header in step with the ViewPager. Each time a page is selected, it
 * reads that News item from the fragment's featuredAdapter, shows its title, and redraws the dots
 * for the new position. The two scroll callbacks do nothing.
 */
package com.lorneto.tajsoft.fragments;

import androidx.viewpager.widget.ViewPager;

import com.lorneto.tajsoft.model.News;

class FeaturedPageChangeListener implements ViewPager.OnPageChangeListener {
    final FeaturedNewsCallback holder;

    FeaturedPageChangeListener(FeaturedNewsCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The fragment is reached through the holder's fragment field.
        final News news = holder.fragment.featuredAdapter.getItem(position);

        holder.fragment.tvFeaturedNewsTitle.setText(news.getTitle());

        holder.fragment.setupDots(holder.fragment.layout_dots, holder.fragment.featuredAdapter.getCount(), position);
    }
}
