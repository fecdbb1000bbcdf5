/*
 * Fills activityRequestTrackerOldNew's seven view fields from the inflated layout when
 * ButterKnife.bind runs, and clears them again in unbind. Each lookup is required: a missing id or
 * a view of another type makes ButterKnife throw at bind time, naming the field from the
 * description string. The binding holds the activity in target until unbind, which may run once.
 */
package com.lorneto.tajsoft;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

public class activityRequestTrackerOldNew_ViewBinding implements Unbinder
{
    private activityRequestTrackerOldNew target;
    
    public activityRequestTrackerOldNew_ViewBinding(activityRequestTrackerOldNew target, View source)
    {
        this.target = target;
        
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", GifImageView.class);
    
        target.tvStatusOnHold = Utils.findRequiredViewAsType(source, R.id.tvStatusOnHold, "field 'tvStatusOnHold'", TextView.class);
        target.tvStatusPaymentApproved = Utils.findRequiredViewAsType(source, R.id.tvStatusPaymentApproved, "field 'tvStatusPaymentApproved'", TextView.class);
        target.tvStatusRequestApproved = Utils.findRequiredViewAsType(source, R.id.tvStatusRequestApproved, "field 'tvStatusRequestApproved'", TextView.class);
    }
    
    @Override
    public void unbind()
    {
        activityRequestTrackerOldNew target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.tvTitle = null;
        target.tvStatus = null;
        target.tvTimer = null;
        target.ivLoading = null;
        
        target.tvStatusOnHold = null;
        target.tvStatusPaymentApproved = null;
        target.tvStatusRequestApproved = null;
    }
}
