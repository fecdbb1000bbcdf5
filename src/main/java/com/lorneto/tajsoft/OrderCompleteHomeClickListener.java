package com.lorneto.tajsoft;

import android.view.View;

import butterknife.a.b_2;

/**
 * Calls goToHome on the order complete screen each time a(View) runs for the bound view.
 */
class OrderCompleteHomeClickListener extends b_2
{
    final activityOrderComplete_ViewBinding orderCompleteBinding;
    final activityOrderComplete orderCompleteActivity;

    OrderCompleteHomeClickListener(activityOrderComplete_ViewBinding orderCompleteBinding, activityOrderComplete orderCompleteActivity)
    {
        this.orderCompleteBinding = orderCompleteBinding;
        this.orderCompleteActivity = orderCompleteActivity;
    }

    @Override
    public void a(View view) { orderCompleteActivity.goToHome(); }
}
