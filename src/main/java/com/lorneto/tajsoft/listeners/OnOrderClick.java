/*
 * Single-method callback that hands a CardOrder to its implementer.
 */
package com.lorneto.tajsoft.listeners;

import com.lorneto.tajsoft.model.CardOrder;

public interface OnOrderClick {
    void onOrderClick(CardOrder cardOrder);
}
