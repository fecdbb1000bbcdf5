/*
 * Handles the reply to the featured news request for fragmentMain and builds the featured slider
 * from it. Both paths hide the offers loading GIF. A usable reply shows the section, hands the
 * items to featuredAdapter, sizes the pager, shows the first title, draws the page dots and starts
 * the slide schedule with the page count. Any exception during that setup is printed, and the
 * steps already done stay in place.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;
import android.view.ViewGroup;

import com.lorneto.tajsoft.connections.response.NewsListResponse;
import com.lorneto.tajsoft.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class FeaturedNewsCallback implements Callback<NewsListResponse> {

    final fragmentMain fragment;

    FeaturedNewsCallback(fragmentMain fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<NewsListResponse> call, Throwable t) {
        fragment.givLoadingOffers.setVisibility(View.GONE);
        // A cancelled call, or one without a message, shows no toast.
        if (!call.isCanceled() && t.getMessage() != null) {
            AppUtils.showToast(fragment.getActivity(), t.getMessage() + "");
        }
    }

    @Override
    public void onResponse(Call<NewsListResponse> call, Response<NewsListResponse> response) {
        if (response.body() == null) {
            // A missing body goes through onFailure, so the GIF is hidden there.
            onFailure(call, new HttpException(response));
            return;
        }
        fragment.givLoadingOffers.setVisibility(View.GONE);
        NewsListResponse newsListResponse = response.body();
        // An empty but non-null item list passes this check.
        if (!newsListResponse.error && newsListResponse.items != null) {
            fragment.llFeatured.setVisibility(View.VISIBLE);
            try {
                fragment.featuredAdapter.setItems(newsListResponse.getItems());
                fragment.vpFeatured.setAdapter(fragment.featuredAdapter);
                ViewGroup.LayoutParams layoutParam = fragment.vpFeatured.getLayoutParams();
                // The pager's height becomes half the screen width, such as 540 px on a screen
                // 1080 px wide.
                layoutParam.height = AppUtils.getHalfScreenWidth(fragment.getActivity());
                fragment.vpFeatured.setLayoutParams(layoutParam);
                fragment.vpFeatured.setCurrentItem(0);
                fragment.tvFeaturedNewsTitle.setText(fragment.featuredAdapter.getItem(0).getTitle());
                fragment.setupDots(fragment.layout_dots, fragment.featuredAdapter.getCount(), 0);
                // The listener receives this callback object, not the fragment.
                fragment.vpFeatured.addOnPageChangeListener(new FeaturedPageChangeListener(this));
                fragment.scheduleSlide(fragment.featuredAdapter.getCount());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
