/*
 * Single-method callback that hands a SubItem to its implementer.
 */
package com.lorneto.tajsoft.listeners;

import com.lorneto.tajsoft.model.SubItem;

public interface OnSubItemClick {
    void onSubItemClick(SubItem subItem);
}
