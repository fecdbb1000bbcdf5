/*
 * Connects fragmentMain to its inflated layout. The constructor looks up each required view by id,
 * stores nine of them in the fragment's fields, and attaches a click listener to seven views, each
 * built with this binding and the fragment. ButterKnife.bind in the fragment creates it. unbind
 * reverses the work by clearing those fields and removing every listener, and it may run only
 * once.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.tajsoft.R;

import pl.droidsonroids.gif.GifImageView;

public class fragmentMain_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value is how a second unbind is detected.
     */
    private fragmentMain target;
    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View viewPrevious;
    private View viewNewUpdate;
    private View viewFavoritePayment;
    private View viewRequestRecharge;
    private View viewOrderHistory;
    private View viewPlayerInfo;
    private View viewNext;

    public fragmentMain_ViewBinding(fragmentMain target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw if the id is missing from the layout or has the wrong
        // type, and the quoted description names the field or method in that error.
        target.layout_dots = Utils.findRequiredViewAsType(source, R.id.layout_dots, "field 'layout_dots'", LinearLayout.class);
        // llNewUpdate is both a fragment field and a click target, so it is looked up once, cast
        // for the field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.llNewUpdate, "field 'llNewUpdate' and method 'checkNewUpdate'");
        target.llNewUpdate = Utils.castView(view, R.id.llNewUpdate, "field 'llNewUpdate'", LinearLayout.class);
        viewNewUpdate = view;
        view.setOnClickListener(new CheckUpdateClickListener(this,target));
        target.givLoadingOffers = Utils.findRequiredViewAsType(source, R.id.givLoadingOffers, "field 'givLoadingOffers'", GifImageView.class);
        target.llFeatured = Utils.findRequiredViewAsType(source, R.id.llFeatured, "field 'llFeatured'", RelativeLayout.class);
        target.tvFeaturedNewsTitle = Utils.findRequiredViewAsType(source, R.id.tvFeaturedNewsTitle, "field 'tvFeaturedNewsTitle'", TextView.class);
        target.vpFeatured = Utils.findRequiredViewAsType(source, R.id.vpFeatured, "field 'vpFeatured'", ViewPager.class);
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
        target.liNoItem = Utils.findRequiredViewAsType(source, R.id.liNoItem, "field 'liNoItem'", LinearLayout.class);
        target.prgLoadingItem = Utils.findRequiredViewAsType(source, R.id.prgLoadingItem, "field 'prgLoadingItem'", GifImageView.class);
        // The views from here on are click targets only and are not written into the fragment.
        view = Utils.findRequiredView(source, R.id.btnPrevious, "method 'prevAction'");
        viewPrevious = view;
        view.setOnClickListener(new PrevClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.llFavoritePayment, "method 'showFavPayment'");
        viewFavoritePayment = view;
        view.setOnClickListener(new FavPaymentClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.llOrderHistory, "method 'showOrderHistory'");
        viewOrderHistory = view;
        view.setOnClickListener(new OrderHistoryClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.llPlayerInfo, "method 'showProfile'");
        viewPlayerInfo = view;
        view.setOnClickListener(new ProfileClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.llRequestRecharge, "method 'showRequestRecharge'");
        viewRequestRecharge = view;
        view.setOnClickListener(new RequestRechargeClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'nextAction'");
        viewNext = view;
        view.setOnClickListener(new NextClickListener(this,target));
    }

    @Override
    public void unbind() {
        fragmentMain target = this.target;
        // The first call clears target, so calling unbind again throws rather than touching views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment drop its references to the old view tree.
        target.layout_dots = null;
        target.llNewUpdate = null;
        target.givLoadingOffers = null;
        target.llFeatured = null;
        target.tvFeaturedNewsTitle = null;
        target.vpFeatured = null;
        target.rvItems = null;
        target.liNoItem = null;
        target.prgLoadingItem = null;

        // Each listener was given this binding and the fragment, so removing it cuts the link from
        // the views back to them.
        viewPrevious.setOnClickListener(null);
        viewPrevious = null;
        viewNewUpdate.setOnClickListener(null);
        viewNewUpdate = null;
        viewFavoritePayment.setOnClickListener(null);
        viewFavoritePayment = null;
        viewOrderHistory.setOnClickListener(null);
        viewOrderHistory = null;
        viewPlayerInfo.setOnClickListener(null);
        viewPlayerInfo = null;
        viewRequestRecharge.setOnClickListener(null);
        viewRequestRecharge = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
