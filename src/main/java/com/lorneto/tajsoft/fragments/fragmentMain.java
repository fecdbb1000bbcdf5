/*
 * Builds the home screen: a two-column grid of main categories loaded from the API, a
 * featured-news pager that advances on a handler timer, and shortcut rows that open other screens.
 * onCreateView inflates the layout once and reuses it, binds views through ButterKnife, then
 * starts both loads, and each enqueued callback is handed this fragment. Category and news taps
 * arrive through the listener interfaces and open detail activities that carry the tapped item as
 * an extra. nextAction and prevAction move the pager and restart the slide delay, and onDestroy
 * removes any pending slide so it cannot run after the fragment is gone.
 */
package com.lorneto.tajsoft.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.activities.StoreActivites.activitySubCat;
import com.lorneto.tajsoft.activityFavPayments;
import com.lorneto.tajsoft.activityMain;
import com.lorneto.tajsoft.activityShowNews;
import com.lorneto.tajsoft.adapter.CategoryAdapter;
import com.lorneto.tajsoft.adapter.FeaturedNewsPagerAdapter;
import com.lorneto.tajsoft.connections.API;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.fragments.AccountRecharge.fragmentRechargeMethods;
import com.lorneto.tajsoft.listeners.OnCategoryClick;
import com.lorneto.tajsoft.listeners.OnNewsClick;
import com.lorneto.tajsoft.model.GameInfo;
import com.lorneto.tajsoft.model.News;
import com.lorneto.tajsoft.util.AppUtils;

import pl.droidsonroids.gif.GifImageView;

public class fragmentMain extends Fragment implements OnNewsClick, OnCategoryClick {

    RecyclerView rvItems;
    LinearLayout liNoItem;
    GifImageView prgLoadingItem;

    CategoryAdapter itemsAdapter;

    ViewPager vpFeatured;
    LinearLayout layout_dots;
    TextView tvFeaturedNewsTitle;
    LinearLayout llNewUpdate;
    RelativeLayout llFeatured;
    GifImageView givLoadingOffers;

    FeaturedNewsPagerAdapter featuredAdapter;
    /**
     * Cancelled in onDetach when one is present.
     */
    CountDownTimer countDownTimer;

    /**
     * Client used for the category request; loadFeatured gets its own from ApiClient instead.
     */
    private API api = ApiClient.getApi();
    /**
     * Kept across onCreateView calls so the layout is inflated only the first time this fragment
     * instance creates its view.
     */
    private View rootView = null;

    /**
     * Posts slide steps to the thread that created the fragment; slideRunnable keeps the last one
     * posted so it can be removed before rescheduling or on destroy.
     */
    Handler handler = new Handler();
    Runnable slideRunnable = null;

    /**
     * Must run after ButterKnife.bind because it uses rvItems; it attaches a fresh adapter with
     * this fragment as click listener and then starts loading categories.
     */
    private void setupList() {
        itemsAdapter = new CategoryAdapter(getActivity(), this);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this.getActivity(), 2);
        rvItems.setLayoutManager(mLayoutManager);
        rvItems.setAdapter(itemsAdapter);
        refreshItems();
    }

    /**
     * Queues one auto-slide step 3000 ms later, giving the runnable this fragment and the page
     * count; nextAction and prevAction call this again after moving, so a manual move restarts the
     * 3-second wait.
     */
    void scheduleSlide(int total_pages) {
        slideRunnable = new AutoSlideRunnable(this,total_pages);
        handler.postDelayed(slideRunnable, 3000);
    }
    /**
     * Rebuilds the page indicator from scratch: existing children are removed, one 10x10-pixel
     * circle with 10-pixel margins is added per page in the soft overlay colour, then the current
     * page is tinted with the light primary colour. For example, 3 pages with current_page 1 gives
     * three dots with the middle one highlighted.
     */
    final void setupDots(LinearLayout layout, int total_pages, int current_page) {
        ImageView dots[] = new ImageView[total_pages];
        layout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(getActivity());

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(10, 10));
            lp.setMargins(10, 10, 10, 10);

            dots[i].setLayoutParams(lp);
            dots[i].setImageResource(R.drawable.shape_circle);
            dots[i].setColorFilter(ContextCompat.getColor(getActivity(), R.color.darkOverlaySoft));
            layout.addView(dots[i]);
        }

        // With zero pages the array is empty, so this check keeps the highlight step from indexing
        // it and the layout is simply left empty.
        if (dots.length > 0)
            dots[current_page].setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight));

    }

    /**
     * Sends the current user's token with 0 as the second argument; UpdateCheckCallback handles
     * the response.
     */
    private void loadMainCategories() {
        api.getMainCats(MyApplication.currentUser.getToken(), 0).enqueue(new UpdateCheckCallback(this));
    }


    /**
     * Hides the empty-state view and shows the loading animation before the request, so a stale
     * "no items" view is not visible while waiting.
     */
    private void refreshItems() {
        liNoItem.setVisibility(View.GONE);
        if (prgLoadingItem.getVisibility() == View.GONE)
            prgLoadingItem.setVisibility(View.VISIBLE);
        loadMainCategories();
    }

    /**
     * Creates a fresh pager adapter and hides the featured block behind a loading animation until
     * FeaturedNewsCallback handles the news response for -1.
     */
    private void loadFeatured() {
        featuredAdapter = new FeaturedNewsPagerAdapter(getActivity(), this);
        llFeatured.setVisibility(View.GONE);
        givLoadingOffers.setVisibility(View.VISIBLE);
        ApiClient.getApi().getNews(-1).enqueue(new FeaturedNewsCallback(this));
    }

    @Override
    public void onCategoryClick(GameInfo gameInfo) {
        // The GameInfo goes under "catInfo"; putExtra accepts it only as a Parcelable or
        // Serializable.
        Intent intent = new Intent(getActivity(), activitySubCat.class);
        intent.putExtra("catInfo", gameInfo);
        startActivity(intent);
    }


    @Override
    public void onNewsClick(News newsInfo) {
        // The News item travels under the "newsInfo" extra to the news screen.
        Intent intent = new Intent(getActivity(), activityShowNews.class);
        intent.putExtra("newsInfo", newsInfo);
        startActivity(intent);
    }


    /**
     * Bound to the new-update row; opens the app's page through AppUtils.
     */
    void checkNewUpdate() {
        AppUtils.openAppPage(getActivity());
    }

    /**
     * Advances one page and wraps to the start: with 4 pages, from page 3 next_item is 4, which is
     * not less than the count, so it becomes 0. Removing the pending slide before scheduling keeps
     * this method from leaving two slide steps queued.
     */
    void nextAction() {
        int next_item = vpFeatured.getCurrentItem() + 1;
        if (next_item >= featuredAdapter.getCount()) next_item = 0;
        vpFeatured.setCurrentItem(next_item);

        if (slideRunnable != null) handler.removeCallbacks(slideRunnable);
        scheduleSlide(featuredAdapter.getCount());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Binding, setupList and loadFeatured still run on every call even when rootView is
        // reused, so each view creation replaces both adapters and issues fresh requests.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_main, container, false);

        AppUtils.alwaysHideSoftInput(getActivity());
        ButterKnife.bind(this, rootView);
        setupList();
        loadFeatured();


        return rootView;
    }


    @Override
    public void onDestroy() {
        // Stops the queued slide step so the handler does not call into a destroyed fragment.
        if (slideRunnable != null) handler.removeCallbacks(slideRunnable);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Moves back one page and restarts the slide delay in the same way as nextAction.
     */
    void prevAction() {
        int prev_item = vpFeatured.getCurrentItem() - 1;
        if (prev_item < 0) prev_item = featuredAdapter.getCount();
        vpFeatured.setCurrentItem(prev_item);

        if (slideRunnable != null) handler.removeCallbacks(slideRunnable);
        scheduleSlide(featuredAdapter.getCount());
    }

    /**
     * Shortcut rows: favourite payments opens as an activity, while history, profile and recharge
     * open as fragments through AppUtils.showFragment with this fragment passed along.
     */
    void showFavPayment() {
        startActivity(new Intent(getActivity(), activityFavPayments.class));
    }

    void showOrderHistory() {
        AppUtils.showFragment(getActivity(), new fragmentRequestHistory(), this);
    }

    void showProfile() {
        AppUtils.showFragment(getActivity(), new fragmentProfile(), this);
    }

    void showRequestRecharge() {
        AppUtils.showFragment(getActivity(), new fragmentRechargeMethods(), this);
    }
}
