/*
 * Single-method callback that hands a Promotion to its implementer.
 */
package com.lorneto.tajsoft.listeners;

import com.lorneto.tajsoft.model.Promotion;

public interface OnRoomClick {
    void onRoomClick(Promotion promotion);
}
