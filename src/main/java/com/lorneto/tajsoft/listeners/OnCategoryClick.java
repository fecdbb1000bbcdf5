/*
 * Single-method callback that hands a GameInfo to its implementer.
 */
package com.lorneto.tajsoft.listeners;

import com.lorneto.tajsoft.model.GameInfo;

public interface OnCategoryClick {
    void onCategoryClick(GameInfo gameInfo);
}
