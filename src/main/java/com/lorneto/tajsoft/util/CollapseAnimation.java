/*
 * Shrinks a view's layout height linearly from targetHeight to zero, then sets the view GONE on
 * the final frame instead of leaving it at zero height. With targetHeight 200 at interpolated time
 * 0.25, the height is 200 - 50 = 150. willChangeBounds tells the framework that the bounds change.
 */
package com.lorneto.tajsoft.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class CollapseAnimation extends Animation {
    final int targetHeight;
    final View view;

    CollapseAnimation(View view, int targetHeight) {
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override protected void applyTransformation(float interpolatedTime, Transformation t) {
        if(interpolatedTime == 1f){
            view.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
            int newHeight = this.targetHeight - (int) (this.targetHeight * interpolatedTime);
            layoutParams.height = newHeight;
            this.view.requestLayout();
        }
    }

    @Override public boolean willChangeBounds() {
        return true;
    }
}
