/*
 * Fills activityShowRoom's six view fields from the layout through required lookups that throw on
 * a missing id or wrong type, and nulls them in unbind. With no click listeners to detach, unbind
 * only clears the fields, after checking it has not already run.
 */
package com.lorneto.tajsoft;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class activityShowRoom_ViewBinding implements Unbinder
{
    private activityShowRoom target;
    
    public activityShowRoom_ViewBinding(activityShowRoom target, View source)
    {
        this.target = target;

        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.ivPicture, "field 'ivPicture'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvPlayerGroup = Utils.findRequiredViewAsType(source, R.id.tvPlayerGroup, "field 'tvPlayerGroup'", TextView.class);
        target.tvDateStart = Utils.findRequiredViewAsType(source, R.id.tvDateStart, "field 'tvDateStart'", TextView.class);
        target.tvDateEnd = Utils.findRequiredViewAsType(source, R.id.tvDateEnd, "field 'tvDateEnd'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    }
    
    @Override
    public void unbind()
    {
        activityShowRoom target = this.target;
        // Clearing target before the fields makes unbind single-use; a repeat throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPicture = null;
        target.tvTitle = null;
        target.tvPlayerGroup = null;
        target.tvDateStart = null;
        target.tvDateEnd = null;
        target.tvDescription = null;
    }
}
