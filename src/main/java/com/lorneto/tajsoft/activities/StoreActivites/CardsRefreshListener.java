/*
 * Debounced click listener, attached to the empty-list view by activityCards_ViewBinding, that
 * tells activityCards to show its loading GIF and fetch the cards again.
 */
package com.lorneto.tajsoft.activities.StoreActivites;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardsRefreshListener extends DebouncingOnClickListener {
    final activityCards_ViewBinding binding;
    final activityCards cards;

    CardsRefreshListener(activityCards_ViewBinding binding, activityCards cards) {
        super();
        this.binding = binding;
        this.cards = cards;
    }

    @Override
    public void doClick(View v) {
        cards.doRefresh();
    }
}
