/*
 * Assigns the six text views of activityRequestTrackerOld from the layout passed to the
 * constructor and sets them back to null in unbind. findRequiredViewAsType throws if an id is
 * missing or has the wrong type, so the layout must contain every one of these ids. Unbind is
 * single-use because it clears target before nulling the fields.
 */
package com.lorneto.tajsoft;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binding for activityRequestTrackerOld. Same required lookups as activityRequestTrackerOldNew's
 * binding, but with no ivLoading.
 */
public class activityRequestTrackerOld_ViewBinding implements Unbinder
{
    private activityRequestTrackerOld target;
    
    public activityRequestTrackerOld_ViewBinding(activityRequestTrackerOld target, View source)
    {
        this.target = target;
        
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
        
        target.tvStatusOnHold = Utils.findRequiredViewAsType(source, R.id.tvStatusOnHold, "field 'tvStatusOnHold'", TextView.class);
        target.tvStatusPaymentApproved = Utils.findRequiredViewAsType(source, R.id.tvStatusPaymentApproved, "field 'tvStatusPaymentApproved'", TextView.class);
        target.tvStatusRequestApproved = Utils.findRequiredViewAsType(source, R.id.tvStatusRequestApproved, "field 'tvStatusRequestApproved'", TextView.class);
    }
    
    @Override
    public void unbind()
    {
        activityRequestTrackerOld target = this.target;
        // Checking target first makes a repeated unbind fail with IllegalStateException rather
        // than act on a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.tvTitle = null;
        target.tvStatus = null;
        target.tvTimer = null;
        
        target.tvStatusOnHold = null;
        target.tvStatusPaymentApproved = null;
        target.tvStatusRequestApproved = null;
    }
}
