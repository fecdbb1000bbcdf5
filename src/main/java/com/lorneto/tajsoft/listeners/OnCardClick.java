/*
 * Single-method callback that hands a GameCard to its implementer.
 */
package com.lorneto.tajsoft.listeners;

import com.lorneto.tajsoft.model.GameCard;

public interface OnCardClick {
    void onCardClick(GameCard gameCard);
}
