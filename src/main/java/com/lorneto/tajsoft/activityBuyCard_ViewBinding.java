/*
 * Connects an activityBuyCard instance to its inflated layout. The constructor looks up each
 * required view, writes it into the activity's package-visible fields and attaches click listeners
 * to the next and previous containers. unbind later reverses all of that. The binding's only link
 * back is its activity reference, and clearing that reference marks the binding as spent.
 */
package com.lorneto.tajsoft;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class activityBuyCard_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses a null here to detect a second call.
     */
    private activityBuyCard activity;

    /**
     * Kept only so unbind can detach the listener set on the llNext container; the activity gets
     * no field for this view.
     */
    private View nextView;

    private View previousView;

    public activityBuyCard_ViewBinding(activityBuyCard activity, View view) {
        this.activity = activity;

        // Each lookup throws IllegalStateException naming the quoted field if the id is absent or
        // the view has another type, so the layout must contain every one of these ids.
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.vLineFirst = Utils.findRequiredView(view, R.id.vLineFirst, "field 'vLineFirst'");
        activity.vLineSecond = Utils.findRequiredView(view, R.id.vLineSecond, "field 'vLineSecond'");
        activity.ivTickets = Utils.findRequiredViewAsType(view, R.id.ivTickets, "field 'ivTickets'", ImageView.class);
        activity.ivPaymentMethod = Utils.findRequiredViewAsType(view, R.id.ivPaymentMethod, "field 'ivPaymentMethod'", ImageView.class);
        activity.ivPayment = Utils.findRequiredViewAsType(view, R.id.ivPayment, "field 'ivPayment'", ImageView.class);
        activity.tvTicket = Utils.findRequiredViewAsType(view, R.id.tvTicket, "field 'tvTicket'", TextView.class);
        activity.tvWorkshops = Utils.findRequiredViewAsType(view, R.id.tvWorkshops, "field 'tvWorkshops'", TextView.class);
        activity.tvPayment = Utils.findRequiredViewAsType(view, R.id.tvPayment, "field 'tvPayment'", TextView.class);
        activity.tvNextButton = Utils.findRequiredViewAsType(view, R.id.tvNextButton, "field 'tvNextButton'", TextView.class);
        activity.tvTotalPrice = Utils.findRequiredViewAsType(view, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);

        nextView = Utils.findRequiredView(view, R.id.llNext, "method 'goNext'");
        // The listener receives both this binding and the activity. The description string links
        // the llNext click to goNext, but only in lookup error messages.
        nextView.setOnClickListener(new BuyCardNextClickListener(this, activity));
        
        previousView = Utils.findRequiredView(view, R.id.llPrevious, "method 'goBack'");
        previousView.setOnClickListener(new BuyCardBackClickListener(this, activity));
    }

    @Override
    public void unbind() {
        activityBuyCard activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else so a repeated call fails at the check above instead of
        // running on cleared fields.
        this.activity = null;

        activity.toolbar = null;
        activity.vLineFirst = null;
        activity.vLineSecond = null;
        activity.ivTickets = null;
        activity.ivPaymentMethod = null;
        activity.ivPayment = null;
        activity.tvTicket = null;
        activity.tvWorkshops = null;
        activity.tvPayment = null;
        activity.tvNextButton = null;
        activity.tvTotalPrice = null;

        // Each listener is detached before its view reference is dropped, so neither view keeps a
        // listener that points at this binding and the activity.
        nextView.setOnClickListener(null);
        nextView = null;
        previousView.setOnClickListener(null);
        previousView = null;
    }
}
