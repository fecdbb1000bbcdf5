/*
 * Binds activityFullPicture's single preview view from the source view and clears it on unbind.
 */
package com.lorneto.tajsoft.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.libs.TouchImageView;

public class activityFullPicture_ViewBinding implements Unbinder {
    private activityFullPicture target;

    public activityFullPicture_ViewBinding(activityFullPicture target, View source) {
        this.target = target;

        // Fails at bind time if the layout lacks ivPreview or if that view is not a
        // TouchImageView.
        target.ivPreview = Utils.findRequiredViewAsType(source, R.id.ivPreview, "field 'ivPreview'", TouchImageView.class);
    }

    @Override
    public void unbind() {
        activityFullPicture target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException(
                "Bindings already cleared."); this.target = null;

        target.ivPreview = null;
    }
}
