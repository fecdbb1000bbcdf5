package com.lorneto.tajsoft.listeners;

/**
 * Single-method callback taking a title with its count, usable as a lambda.
 */
public interface OnLabelCount {
    void onLabelCount(String title, int count);
}
