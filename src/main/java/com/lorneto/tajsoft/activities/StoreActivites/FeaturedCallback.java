/*
 * Handles the reply to the featured news request. On failure it hides the loading view and shows a
 * toast with the error, unless the call was cancelled. On success it fills the featured adapter,
 * attaches it to the pager, sizes the pager, and shows the first title and the dots. It then
 * registers a PageChangeListener and starts auto-sliding through the activity's scheduleSlide.
 */
package com.lorneto.tajsoft.activities.StoreActivites;

import android.view.View;
import android.view.ViewGroup;

import com.lorneto.tajsoft.connections.response.NewsListResponse;
import com.lorneto.tajsoft.model.News;
import com.lorneto.tajsoft.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class FeaturedCallback implements Callback<NewsListResponse> {

    final activitySubCat activity;

    FeaturedCallback(activitySubCat activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<NewsListResponse> call, Throwable t) {

        activity.givLoadingOffers.setVisibility(View.GONE);

        // A cancelled call, or a Throwable with no message, hides the loading view without any
        // toast.
        if (!call.isCanceled() && t.getMessage() != null)
            AppUtils.showToast(activity, "" + t.getMessage());

    }

    @Override
    public void onResponse(Call<NewsListResponse> call, Response<NewsListResponse> response) {
        if (response.body() == null) {
            // A missing body, as Retrofit gives for error statuses, is wrapped in an HttpException
            // so both failure cases take one path.
            onFailure(call, new HttpException(response));
            return;
        }

        activity.givLoadingOffers.setVisibility(View.GONE);
        NewsListResponse result = response.body();

        if (!result.error && result.items != null) {

            activity.llFeatured.setVisibility(View.VISIBLE);
            try {

                activity.featuredAdapter.setItems(result.getItems());
                activity.vpFeatured.setAdapter(activity.featuredAdapter);

                ViewGroup.LayoutParams params = activity.vpFeatured.getLayoutParams();
                // The pager height comes from AppUtils.getHalfScreenWidth, and it is applied
                // before page 0 is selected.
                params.height = AppUtils.getHalfScreenWidth(activity);
                activity.vpFeatured.setLayoutParams(params);
                activity.vpFeatured.setCurrentItem(0);

                News news = activity.featuredAdapter.getItem(0);
                activity.tvFeaturedNewsTitle.setText(news.getTitle());

                activity.drawDots(
                        activity.layout_dots,
                        activity.featuredAdapter.getCount(),
                        0);

                // The listener receives this callback, not the activity, and reaches the
                // activity's adapter, title and dots through its activity field.
                activity.vpFeatured.addOnPageChangeListener(new PageChangeListener(this));
                activity.scheduleSlide(activity.featuredAdapter.getCount());

            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
    }
}
