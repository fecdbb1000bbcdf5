/*
 * Forwards a tap on a card's buy control to the owning CardAdapter's OnCardClick listener with the
 * card captured at bind time, and does nothing while that listener is null.
 */
package com.lorneto.tajsoft.adapter;

import android.view.View;

import com.lorneto.tajsoft.model.GameCard;

class CardClickListener implements View.OnClickListener {
    final GameCard card;
    final CardAdapter adapter;

    CardClickListener(CardAdapter adapter, GameCard card) {
        this.adapter = adapter;
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.onCardClick(card);
    }
}
