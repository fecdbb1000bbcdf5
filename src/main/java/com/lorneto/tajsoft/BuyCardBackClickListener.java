package com.lorneto.tajsoft;

import android.view.View;

import butterknife.a.b_2;

/**
 * Calls goBack on the buy card screen each time a(View) runs for the bound view.
 */
class BuyCardBackClickListener extends b_2
{
    final activityBuyCard_ViewBinding buyCardBinding;
    final activityBuyCard buyCardActivity;

    BuyCardBackClickListener(activityBuyCard_ViewBinding buyCardBinding, activityBuyCard buyCardActivity)
    {
        this.buyCardBinding = buyCardBinding;
        this.buyCardActivity = buyCardActivity;
    }

    @Override
    public void a(View view) { buyCardActivity.goBack(); }
}
