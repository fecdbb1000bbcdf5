package com.lorneto.tajsoft;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls goBack on the buy card screen each time doClick(View) runs for the bound view.
 */
class BuyCardBackClickListener extends DebouncingOnClickListener
{
    final activityBuyCard_ViewBinding buyCardBinding;
    final activityBuyCard buyCardActivity;

    BuyCardBackClickListener(activityBuyCard_ViewBinding buyCardBinding, activityBuyCard buyCardActivity)
    {
        this.buyCardBinding = buyCardBinding;
        this.buyCardActivity = buyCardActivity;
    }

    @Override
    public void doClick(View view) { buyCardActivity.goBack(); }
}
