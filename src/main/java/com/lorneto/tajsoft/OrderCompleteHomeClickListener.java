package com.lorneto.tajsoft;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls goToHome on the order complete screen each time doClick(View) runs for the bound view.
 */
class OrderCompleteHomeClickListener extends DebouncingOnClickListener
{
    final activityOrderComplete_ViewBinding orderCompleteBinding;
    final activityOrderComplete orderCompleteActivity;

    OrderCompleteHomeClickListener(activityOrderComplete_ViewBinding orderCompleteBinding, activityOrderComplete orderCompleteActivity)
    {
        this.orderCompleteBinding = orderCompleteBinding;
        this.orderCompleteActivity = orderCompleteActivity;
    }

    @Override
    public void doClick(View view) { orderCompleteActivity.goToHome(); }
}
