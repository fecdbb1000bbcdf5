/*
 * Stand-in for CircularImageView (com.mikhaellopez:circularimageview), which the registry doesn't
 * serve. A plain ImageView (no circle clipping), with the constructors layouts inflate it by.
 */
package com.mikhaellopez.circularimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircularImageView extends ImageView {
    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
