/*
 * Runnable that scrolls a NestedScrollView to a horizontal offset of 500 and a vertical offset
 * equal to the target view's bottom edge.
 */
package com.lorneto.tajsoft.util;

import android.view.View;

import androidx.core.widget.NestedScrollView;

final class ScrollToBottom implements Runnable {
    final NestedScrollView scrollView;
    final View targetView;

    ScrollToBottom(NestedScrollView scrollView, View targetView) {

        this.scrollView = scrollView;
        this.targetView = targetView;
    }

    @Override
    public void run() {
        scrollView.scrollTo(500, targetView.getBottom());
    }
}
