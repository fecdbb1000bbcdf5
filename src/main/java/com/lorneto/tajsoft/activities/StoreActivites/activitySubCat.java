/*
 * Screen for one game category: a two-column grid of sub-items, with a recharge entry prepended to
 * subItems, plus a featured-news pager with dot indicators. onCreate reads the GameInfo extra,
 * adds the recharge entry, then starts the sub-category request through ListCallback and the news
 * request through FeaturedCallback. Auto-advance runs on slideHandler: scheduleSlide posts an
 * AutoScrollTask after 3000 ms, while nextAction and prevAction move the pager, drop the pending
 * task and schedule a new one. onDestroy removes the pending task and cancels autoSlideTimer.
 */
package com.lorneto.tajsoft.activities.StoreActivites;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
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
import com.lorneto.tajsoft.activities.BaseActivity;
import com.lorneto.tajsoft.activityRechargeGame;
import com.lorneto.tajsoft.activityShowNews;
import com.lorneto.tajsoft.adapter.FeaturedNewsPagerAdapter;
import com.lorneto.tajsoft.adapter.SubCategoryAdapter;
import com.lorneto.tajsoft.connections.API;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.listeners.OnNewsClick;
import com.lorneto.tajsoft.listeners.OnSubItemClick;
import com.lorneto.tajsoft.model.GameInfo;
import com.lorneto.tajsoft.model.News;
import com.lorneto.tajsoft.model.RechargeRequest;
import com.lorneto.tajsoft.model.SubItem;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class activitySubCat extends BaseActivity implements OnNewsClick, OnSubItemClick {
    private API api = ApiClient.getApi();

    LinearLayout layout_dots;
    LinearLayout llNewUpdate;

    GifImageView givLoadingOffers;
    RelativeLayout llFeatured;
    TextView tvFeaturedNewsTitle;
    ViewPager vpFeatured;

    RecyclerView rvItems;

    LinearLayout liNoItem;

    GifImageView prgLoadingItem;

    FeaturedNewsPagerAdapter featuredAdapter;
    SubCategoryAdapter itemAdapter;
    GameInfo catInfo;
    CountDownTimer autoSlideTimer;

    /**
     * Rebuilds the indicator from scratch: count dots of 10x10 px with 10 px margins, all tinted
     * darkOverlaySoft, then the dot at currIndex tinted colorPrimaryLight. For example, count 3
     * and currIndex 1 highlights the middle dot. currIndex must lie in 0..count-1 whenever count
     * is above zero.
     */
    final void drawDots(LinearLayout dotsLayout, int count, int currIndex) {
        ImageView[] dots = new ImageView[count];

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(10, 10));
            params.setMargins(10, 10, 10, 10);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_circle);
            dots[i].setColorFilter(ContextCompat.getColor(this, R.color.darkOverlaySoft));
            dotsLayout.addView(dots[i]);
        }

        // Count 0 leaves no dot to highlight, so the highlight step is skipped.
        if (dots.length > 0) {
            dots[currIndex].setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryLight));
        }
    }

    /**
     * After onCreate this list starts with the recharge entry at index 0.
     */
    List<SubItem> subItems = new ArrayList<>();

    private void addRechargeEntry() {
        SubItem rechargeItem = new SubItem();
        // Sub id -1 marks the recharge entry; onSubItemClick checks for it to open the recharge
        // screen instead of the card list.
        rechargeItem.setSubId(-1);
        rechargeItem.setSubTitle(getString(R.string.recharge_game_account));
        subItems.add(0, rechargeItem);
    }

    private void setupList() {
        itemAdapter = new SubCategoryAdapter(this, this);
        rvItems.setLayoutManager(new GridLayoutManager(this, 2));
        rvItems.setAdapter(itemAdapter);
        refreshItems();
    }

    /**
     * Created when the activity is constructed, so it uses the main thread's looper and posted
     * slide tasks run on the UI thread.
     */
    Handler slideHandler = new Handler();
    /**
     * Keeps the last scheduled slide task so it can be removed before rescheduling or on destroy.
     */
    Runnable slideRunnable = null;

    void scheduleSlide(final int totalImages) {
        slideRunnable = new AutoScrollTask(this, totalImages);
        slideHandler.postDelayed(slideRunnable, 3000);
    }

    private void fetchSubCategories() {
        api.getSubCat(catInfo.getGameId()).enqueue(new ListCallback(this));
    }

    private void refreshItems() {
        liNoItem.setVisibility(View.GONE);
        // The loading GIF is made visible only if it was hidden; the empty view is cleared before
        // every request.
        if (prgLoadingItem.getVisibility() == View.GONE) {
            prgLoadingItem.setVisibility(View.VISIBLE);
        }
        fetchSubCategories();
    }

    private void fetchFeaturedNews() {
        // A new pager adapter is made for each fetch, and the featured block stays hidden behind
        // the loading GIF until FeaturedCallback handles the reply.
        featuredAdapter = new FeaturedNewsPagerAdapter(this, this);
        llFeatured.setVisibility(View.GONE);
        givLoadingOffers.setVisibility(View.VISIBLE);
        ApiClient.getApi().getNews(catInfo.getGameId()).enqueue(new FeaturedCallback(this));
    }

    @Override
    public void onNewsClick(News theNews) {
        Intent nextIntent = new Intent(this, activityShowNews.class);
        nextIntent.putExtra("newsInfo", theNews);
        startActivity(nextIntent);
    }

    @Override
    public void onSubItemClick(SubItem subInfo) {
        Intent nextStep;
        // Id -1 is the recharge entry. It gets a new shared RechargeRequest filled from session
        // values and the category, with WALLET as the fallback payment method, and the category's
        // recharge types are stored globally before activityRechargeGame opens. Every other item
        // opens activityCards.
        if (subInfo.getSubId() == -1) {
            MyApplication.gamePaymentRequest = new RechargeRequest();
            MyApplication.gamePaymentRequest.setPaymentMethod(MyApplication.sessionHelper.getFavPayment("WALLET"));
            MyApplication.gamePaymentRequest.setTransferName(MyApplication.sessionHelper.getTransName(""));
            MyApplication.gamePaymentRequest.setTransferAccountNo(MyApplication.sessionHelper.getTransAccNo(""));
            MyApplication.gamePaymentRequest.setName(MyApplication.sessionHelper.getVisaHolderName(""));
            MyApplication.gamePaymentRequest.setExpiryDate(MyApplication.sessionHelper.getExpiryDate());
            MyApplication.gamePaymentRequest.setCardPan(MyApplication.sessionHelper.getVisaPan(""));
            MyApplication.gamePaymentRequest.setGameId(catInfo.getGameId());
            MyApplication.gamePaymentRequest.setPubg(catInfo.isPubg());
            MyApplication.gamePaymentRequest.setGameTitle(catInfo.getTitle());
            MyApplication.gamePaymentRequest.setGamerId(MyApplication.sessionHelper.getGamerId(""));
            MyApplication.rechargeTypes = catInfo.getRechargeTypes();
            nextStep = new Intent(this, activityRechargeGame.class);
        } else {
            nextStep = new Intent(this, activityCards.class);
        }
        // Both screens receive the tapped SubItem under subInfo; activityCards reads it in
        // onCreate.
        nextStep.putExtra("subInfo", subInfo);
        startActivity(nextStep);
    }

    void nextAction() {
        // Wraps forward: with 4 pages, stepping on from page 3 gives 4, which becomes 0.
        int currItem = vpFeatured.getCurrentItem() + 1;
        if (currItem >= featuredAdapter.getCount()) {
            currItem = 0;
        }
        vpFeatured.setCurrentItem(currItem);
        // Removing the pending task before scheduling a new one keeps only one slide queued, so a
        // manual move restarts the 3000 ms countdown.
        if (null != slideRunnable) {
            slideHandler.removeCallbacks(slideRunnable);
        }
        scheduleSlide(featuredAdapter.getCount());
    }

    void prevAction() {
        int currItem = vpFeatured.getCurrentItem() - 1;
        if (currItem < 0) {
            currItem = featuredAdapter.getCount();
        }
        vpFeatured.setCurrentItem(currItem);
        if (null != slideRunnable) {
            slideHandler.removeCallbacks(slideRunnable);
        }
        scheduleSlide(featuredAdapter.getCount());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_subcat);
        ButterKnife.bind(this);
        // catInfo must be in the intent, because the toolbar, both requests and the recharge flow
        // read its fields.
        catInfo = (GameInfo) getIntent().getSerializableExtra("catInfo");
        initToolbarNoHome(catInfo.getTitle());

        // The recharge entry goes into subItems before setupList starts the first request.
        addRechargeEntry();
        setupList();
        fetchFeaturedNews();
    }

    @Override
    public void onDestroy() {
        // Stops the pending slide task and the timer so neither touches the pager after the
        // activity is destroyed.
        if (null != slideRunnable) {
            slideHandler.removeCallbacks(slideRunnable);
        }
        if (null != autoSlideTimer) {
            autoSlideTimer.cancel();
        }
        super.onDestroy();
    }
}
