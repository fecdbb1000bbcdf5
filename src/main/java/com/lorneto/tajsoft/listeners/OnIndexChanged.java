/*
 * Single-method callback that reports an int position to its implementer.
 */
package com.lorneto.tajsoft.listeners;

public interface OnIndexChanged {
    void onIndexChanged(int position);
}
