/*
 * Connects activityShowNews to its layout: four required view lookups fill the activity's fields,
 * and the ivShare view gets a click listener given both this binding and the activity. The share
 * view is kept here so unbind can remove that listener after nulling the activity's fields.
 */
package com.lorneto.tajsoft;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class activityShowNews_ViewBinding implements Unbinder
{
    private activityShowNews target;
    private View shareView;
    
    public activityShowNews_ViewBinding(activityShowNews target, View source)
    {
        this.target = target;

        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.ivPicture, "field 'ivPicture'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvExpiratoryDate = Utils.findRequiredViewAsType(source, R.id.tvExpiratoryDate, "field 'tvExpiratoryDate'", TextView.class);
        target.tvOfferDetails = Utils.findRequiredViewAsType(source, R.id.tvOfferDetails, "field 'tvOfferDetails'", TextView.class);

        View shareView = Utils.findRequiredView(source, R.id.ivShare, "method 'doShare'");
        this.shareView = shareView;
        shareView.setOnClickListener(new NewsShareClickListener(this, target));
    }
    
    @Override
    public void unbind()
    {
        activityShowNews target = this.target;
        // A second unbind throws here, before it could reach the already cleared shareView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPicture = null;
        target.tvTitle = null;
        target.tvExpiratoryDate = null;
        target.tvOfferDetails = null;
        
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
