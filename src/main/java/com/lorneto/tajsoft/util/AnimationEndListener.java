/*
 * Adapts Android's three-method Animation.AnimationListener to a single
 * ViewAnimator.AnimationEndCallback. Only the end event is forwarded; start and repeat are
 * ignored.
 */
package com.lorneto.tajsoft.util;

import android.view.animation.Animation;

final class AnimationEndListener implements Animation.AnimationListener {
    final ViewAnimator.AnimationEndCallback callback;

    AnimationEndListener(ViewAnimator.AnimationEndCallback callback) {
        this.callback = callback;
    }

    @Override public void onAnimationStart(Animation animation) { }

    @Override public void onAnimationEnd(Animation animation) {
        this.callback.onAnimationEnd();
    }

    @Override public void onAnimationRepeat(Animation animation) { }
}
