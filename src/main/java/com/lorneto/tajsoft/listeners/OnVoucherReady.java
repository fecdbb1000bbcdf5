package com.lorneto.tajsoft.listeners;

import com.lorneto.tajsoft.model.Promotion;

/**
 * Single-method callback taking one Promotion, usable as a lambda.
 */
public interface OnVoucherReady {
    void onVoucherReady(Promotion promotion);
}
