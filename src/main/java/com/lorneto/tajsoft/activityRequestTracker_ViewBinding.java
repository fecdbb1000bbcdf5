/*
 * Wires activityRequestTracker to its layout: the constructor fills the activity's view fields
 * with required lookups and attaches click listeners to four views, the retry button, the toggle
 * button and the views with ids llNotifiy and llHelp. The views carrying listeners are also kept
 * in this binding's own fields so unbind can detach them. Each listener receives both this binding
 * and the activity. unbind nulls the activity's fields first and then removes the listeners; a
 * second call throws.
 */
package com.lorneto.tajsoft;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

public class activityRequestTracker_ViewBinding implements Unbinder
{
    private activityRequestTracker target;
    
    /**
     * Held only so unbind can clear their listeners; neither has a matching field in the activity.
     */
    private View closeWindowView;
    private View sendFeedbackView;
    
    /**
     * Same objects as target.btnRetry and target.ibToggle, kept here because unbind nulls those
     * activity fields before it clears the listeners.
     */
    private View retryButtonView;
    private View toggleButtonView;
    
    public activityRequestTracker_ViewBinding(activityRequestTracker target, View source)
    {
        this.target = target;
        
        target.tvLoadError = Utils.findRequiredViewAsType(source, R.id.tvLoadError, "field 'tvLoadError'", TextView.class);
        target.pbLoadingDetails = Utils.findRequiredViewAsType(source, R.id.pbLoadingDetails, "field 'pbLoadingDetails'", ProgressBar.class);
        // Found as a plain View and then cast, so one lookup serves both the field and the
        // listener; the description text naming retryLoading appears only in the error raised for
        // a missing id.
        View retryButtonView = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'retryLoading'");
        target.btnRetry = Utils.castView(retryButtonView, R.id.btnRetry, "field 'btnRetry'", Button.class);
        this.retryButtonView = retryButtonView;
        retryButtonView.setOnClickListener(new RequestTrackerRetryClickListener(this, target));
    
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    
        View toggleButtonView = Utils.findRequiredView(source, R.id.ibToggle, "field 'ibToggle' and method 'doToggle'");
        target.ibToggle = Utils.castView(toggleButtonView, R.id.ibToggle, "field 'ibToggle'", ImageButton.class);
        this.toggleButtonView = toggleButtonView;
        toggleButtonView.setOnClickListener(new ToggleClickListener(this, target));
        
        target.llExpand = Utils.findRequiredViewAsType(source, R.id.llExpand, "field 'llExpand'", LinearLayout.class);
        target.nscContent = Utils.findRequiredViewAsType(source, R.id.nscContent, "field 'nscContent'", NestedScrollView.class);
        
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", GifImageView.class);
    
        target.ivStatusOnHold = Utils.findRequiredViewAsType(source, R.id.ivStatusOnHold, "field 'ivStatusOnHold'", ImageView.class);
        target.tvStatusOnHold = Utils.findRequiredViewAsType(source, R.id.tvStatusOnHold, "field 'tvStatusOnHold'", TextView.class);
    
        target.ivPaymentApproving = Utils.findRequiredViewAsType(source, R.id.ivPaymentApproving, "field 'ivPaymentApproving'", ImageView.class);
        target.tvStatusPaymentApproving = Utils.findRequiredViewAsType(source, R.id.tvStatusPaymentApproving, "field 'tvStatusPaymentApproving'", TextView.class);
    
        target.ivRequestApproved = Utils.findRequiredViewAsType(source, R.id.ivRequestApproved, "field 'ivRequestApproved'", ImageView.class);
        target.tvStatusRequestApproved = Utils.findRequiredViewAsType(source, R.id.tvStatusRequestApproved, "field 'tvStatusRequestApproved'", TextView.class);
        
        // Divider views are bound as plain View, checked only for presence.
        target.vLineFirst = Utils.findRequiredView(source, R.id.vLineFirst, "field 'vLineFirst'");
        target.vLineSecond = Utils.findRequiredView(source, R.id.vLineSecond, "field 'vLineSecond'");
        
        
        // No activity field is set for this view; only its click listener is installed.
        View closeWindowView = Utils.findRequiredView(source, R.id.llNotifiy, "method 'closeWindow'");
        this.closeWindowView = closeWindowView;
        closeWindowView.setOnClickListener(new CloseClickListener(this, target));
        View sendFeedbackView = Utils.findRequiredView(source, R.id.llHelp, "method 'sendFeedback'");
        this.sendFeedbackView = sendFeedbackView;
        sendFeedbackView.setOnClickListener(new RequestTrackerFeedbackClickListener(this, target));
    }
    
    @Override
    public void unbind()
    {
        activityRequestTracker target = this.target;
        // The null check comes before any listener clearing, so a repeated unbind throws
        // IllegalStateException instead of a NullPointerException on the already nulled view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    
        target.tvLoadError = null;
        target.pbLoadingDetails = null;
        target.btnRetry = null;
        target.rvItems = null;
        target.ibToggle = null;
        target.llExpand = null;
        target.nscContent = null;
    
        target.tvTitle = null;
        target.tvStatus = null;
        target.tvTimer = null;
    
        target.ivStatusOnHold = null;
        target.tvStatusOnHold = null;
    
        target.ivPaymentApproving = null;
        target.tvStatusPaymentApproving = null;
    
        target.ivRequestApproved = null;
        target.tvStatusRequestApproved = null;
        
        target.vLineFirst = null;
        target.vLineSecond = null;
        
        
        // Removing the listeners drops the views' references to this binding and the activity.
        closeWindowView.setOnClickListener(null);
        closeWindowView = null;
        sendFeedbackView.setOnClickListener(null);
        sendFeedbackView = null;
        
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
        toggleButtonView.setOnClickListener(null);
        toggleButtonView = null;
    }
}
