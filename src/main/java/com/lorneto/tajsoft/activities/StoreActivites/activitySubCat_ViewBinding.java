/*
 * Binds activitySubCat's views by id from the source layout and wires the previous and next
 * buttons to prevAction and nextAction through PrevClickListener and NextClickListener. Every
 * lookup is required, so a missing or wrongly typed view makes construction throw. unbind nulls
 * every bound field, detaches both button listeners and can run only once.
 */
package com.lorneto.tajsoft.activities.StoreActivites;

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

public class activitySubCat_ViewBinding implements Unbinder {
  private activitySubCat target;

  /**
   * The button views are kept here only so unbind can remove their click listeners; the activity
   * holds no field for them.
   */
  private View prevView;

  private View nextView;

  public activitySubCat_ViewBinding(activitySubCat target, View source) {
    this.target = target;

    target.layout_dots = Utils.findRequiredViewAsType(source, R.id.layout_dots, "field 'layout_dots'", LinearLayout.class);
    target.llNewUpdate = Utils.findRequiredViewAsType(source, R.id.llNewUpdate, "field 'llNewUpdate'", LinearLayout.class);
    target.givLoadingOffers = Utils.findRequiredViewAsType(source, R.id.givLoadingOffers, "field 'givLoadingOffers'", GifImageView.class);
    target.llFeatured = Utils.findRequiredViewAsType(source, R.id.llFeatured, "field 'llFeatured'", RelativeLayout.class);
    target.tvFeaturedNewsTitle = Utils.findRequiredViewAsType(source, R.id.tvFeaturedNewsTitle, "field 'tvFeaturedNewsTitle'", TextView.class);
    target.vpFeatured = Utils.findRequiredViewAsType(source, R.id.vpFeatured, "field 'vpFeatured'", ViewPager.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    target.liNoItem = Utils.findRequiredViewAsType(source, R.id.liNoItem, "field 'liNoItem'", LinearLayout.class);
    target.prgLoadingItem = Utils.findRequiredViewAsType(source, R.id.prgLoadingItem, "field 'prgLoadingItem'", GifImageView.class);
    prevView = Utils.findRequiredView(source, R.id.btnPrevious, "method 'prevAction'");
    prevView.setOnClickListener(new PrevClickListener(this, target));
    nextView = Utils.findRequiredView(source, R.id.btnNext, "method 'nextAction'");
    nextView.setOnClickListener(new NextClickListener(this, target));
  }

  @Override
  public void unbind() {
    activitySubCat target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_dots = null;
    target.llNewUpdate = null;
    target.givLoadingOffers = null;
    target.llFeatured = null;
    target.tvFeaturedNewsTitle = null;
    target.vpFeatured = null;
    target.rvItems = null;
    target.liNoItem = null;
    target.prgLoadingItem = null;

    // Detaching the listeners also drops their references to this binding and to the activity.
    prevView.setOnClickListener(null);
    prevView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
