package com.lorneto.tajsoft.util;

import android.view.View;
import android.view.animation.Animation;

/**
 * Expands a view from zero to its measured height, or collapses it to GONE. Both run at about one
 * dp of height per millisecond.
 */
public class ViewAnimator {

    /**
     * Called once the expand animation has ended, so the view's final size and position are known.
     */
    public interface AnimationEndCallback {
        void onAnimationEnd();
    }

    public static void expandView(View view, AnimationEndCallback callback) {
        // Measured without width limits; the last frame switches to WRAP_CONTENT, so the final
        // height is right even if the text wraps differently in place.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int targetHeight = view.getMeasuredHeight();

        // The view starts at 1 px rather than 0, so it is laid out and the animation runs.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);

        Animation animation = new ExpandAnimation(view, targetHeight);
        animation.setDuration(durationFor(view, targetHeight));
        animation.setAnimationListener(new AnimationEndListener(callback));
        view.startAnimation(animation);
    }

    public static void collapseView(View view) {
        int initialHeight = view.getMeasuredHeight();

        // CollapseAnimation's last frame sets the view GONE.
        Animation animation = new CollapseAnimation(view, initialHeight);
        animation.setDuration(durationFor(view, initialHeight));
        view.startAnimation(animation);
    }

    private static long durationFor(View view, int height) {
        return (long) (height / view.getContext().getResources().getDisplayMetrics().density);
    }
}
