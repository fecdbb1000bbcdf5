/*
 * Single-method callback that hands a RequestStatus to its implementer.
 */
package com.lorneto.tajsoft.listeners;

import com.lorneto.tajsoft.model.RequestStatus;

public interface OnRequestClick {
    void onRequestClick(RequestStatus requestStatus);
}
