/*
 * Single-method callback that delivers a text string to its implementer.
 */
package com.lorneto.tajsoft.listeners;

public interface OnStringReady {
    void onStringReady(String text);
}
