/*
 * Grows a view's layout height linearly from zero toward targetHeight; with targetHeight 300 at
 * interpolated time 0.5, the height is 150. On the final frame the height becomes WRAP_CONTENT, so
 * the view settles at its natural height.
 */
package com.lorneto.tajsoft.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class ExpandAnimation extends Animation {
    final int targetHeight;
    final View view;

    ExpandAnimation(View view, int targetHeight) {
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override protected void applyTransformation(float interpolatedTime, Transformation t) {
        int newHeight = (int) (this.targetHeight * interpolatedTime);
        if(interpolatedTime == 1f) newHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.view.getLayoutParams().height = newHeight;
        this.view.requestLayout();
    }

    @Override public boolean willChangeBounds() {
        return true;
    }
}
