package com.lorneto.tajsoft;

import android.view.View;

import butterknife.a.b_2;

/**
 * Calls goNext on the buy card screen each time a(View) runs for the bound view.
 */
class BuyCardNextClickListener extends b_2
{
    final activityBuyCard_ViewBinding buyCardBinding;
    final activityBuyCard buyCardActivity;

    BuyCardNextClickListener(activityBuyCard_ViewBinding buyCardBinding, activityBuyCard buyCardActivity)
    {
        this.buyCardBinding = buyCardBinding;
        this.buyCardActivity = buyCardActivity;
    }

    @Override
    public void a(View view) { buyCardActivity.goNext(); }
}
