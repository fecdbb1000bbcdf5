package com.lorneto.tajsoft.listeners;

import com.lorneto.tajsoft.model.GameInfo;

/**
 * Single-method callback taking one GameInfo, usable as a lambda.
 */
public interface OnGroupReady {
    void onGroupReady(GameInfo gameInfo);
}
