/*
 * Forwards a click on its view to activityFavPayments.goNext(); extending ButterKnife's
 * DebouncingOnClickListener means taps in quick succession trigger the call only once.
 */
package com.lorneto.tajsoft;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FavPaymentsNextListener extends DebouncingOnClickListener {
    final activityFavPayments_ViewBinding binding;
    final activityFavPayments payments;

    FavPaymentsNextListener(activityFavPayments_ViewBinding binding, activityFavPayments activity) {
        this.binding = binding;
        this.payments = activity;
    }

    @Override
    public void doClick(View view) {
        payments.goNext();
    }
}
