/*
 * Binds activityDialog's fields to views in the given source view and wires the close view's click
 * listener; unbind reverses both steps.
 */
package com.lorneto.tajsoft.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.tajsoft.R;

public class activityDialog_ViewBinding implements Unbinder {
    private activityDialog target;

    private View closeView;

    /**
     * Each lookup uses the required variant, so a missing id or a wrong view type fails here, with
     * the quoted field or method name in the message.
     */
    public activityDialog_ViewBinding(activityDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.ivPicture, "field 'ivPicture'", ImageView.class);
        target.rlPicture = Utils.findRequiredViewAsType(source, R.id.rlPicture, "field 'rlPicture'", RelativeLayout.class);
        closeView = Utils.findRequiredView(source, R.id.ivClose, "method 'doImgClose'");
        closeView.setOnClickListener(new ImgCloseClickListener(this, target));
    }

    @Override
    public void unbind() {
        activityDialog target = this.target;
        // A second unbind throws, because the first one clears target before releasing the views.
        if (target == null)throw new IllegalStateException(
                "Bindings already cleared."); this.target = null;

        target.tvTitle = null;
        target.tvDate = null;
        target.tvContent = null;
        target.ivPicture = null;
        target.rlPicture = null;

        // Detaching drops the listener that was built from this binding and the activity.
        closeView.setOnClickListener(null);
        closeView = null; }
}
