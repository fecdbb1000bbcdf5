/*
 * ButterKnife binding for FragmentCardBuyInfo: the constructor looks up the price, count and promo
 * code views. It also attaches debounced click listeners that call applyCoupon, doAdd and doMins.
 * The clickable views are kept in fields so unbind can detach their listeners and drop them along
 * with the view fields.
 */
package com.lorneto.tajsoft.fragments.BuyCard;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.tajsoft.R;

public class FragmentCardBuyInfo_ViewBinding implements Unbinder {
  private FragmentCardBuyInfo target;

  private View viewApplyCoupon;

  private View viewPlus;

  private View viewMins;

  public FragmentCardBuyInfo_ViewBinding(final FragmentCardBuyInfo target, View source) {
    this.target = target;

    View view;
    // The layout id tvCardPrice is bound to the tvTicketPrice field; findRequiredViewAsType throws
    // if the view is missing or has another type.
    target.tvTicketPrice = Utils.findRequiredViewAsType(source, R.id.tvCardPrice, "field 'tvTicketPrice'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.etPromoCode = Utils.findRequiredViewAsType(source, R.id.etPromoCode, "field 'etPromoCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnApplyCoupon, "method 'applyCoupon'");
    viewApplyCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlus, "method 'doAdd'");
    viewPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMins, "method 'doMins'");
    viewMins = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doMins();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentCardBuyInfo target = this.target;
    // unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTicketPrice = null;
    target.tvTotalAmount = null;
    target.etPromoCode = null;

    // Removing the listeners stops clicks from reaching the fragment after unbind.
    viewApplyCoupon.setOnClickListener(null);
    viewApplyCoupon = null;
    viewPlus.setOnClickListener(null);
    viewPlus = null;
    viewMins.setOnClickListener(null);
    viewMins = null;
  }
}
