/*
 * Binds activityFavPayments to its layout. It fills the toolbar, step line, step icons and labels
 * and the next-button text, and attaches listeners to the next and previous containers. unbind
 * clears those fields and listeners and throws if called a second time.
 */
package com.lorneto.tajsoft;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class activityFavPayments_ViewBinding implements Unbinder {
    private activityFavPayments activity;

    private View nextView;

    private View backView;

    public activityFavPayments_ViewBinding(activityFavPayments activity, View view) {
        this.activity = activity;

        // Every lookup throws IllegalStateException with the quoted description when the id is
        // missing or the view has another type, so the activity never sees a null field after
        // construction.
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.vLineFirst = Utils.findRequiredView(view, R.id.vLineFirst, "field 'vLineFirst'");
        activity.ivPaymentMethod = Utils.findRequiredViewAsType(view, R.id.ivPaymentMethod, "field 'ivPaymentMethod'", ImageView.class);
        activity.ivPayment = Utils.findRequiredViewAsType(view, R.id.ivPayment, "field 'ivPayment'", ImageView.class);
        activity.tvPaymentMethod = Utils.findRequiredViewAsType(view, R.id.tvPaymentMethod, "field 'tvPaymentMethod'", TextView.class);
        activity.tvPayment = Utils.findRequiredViewAsType(view, R.id.tvPayment, "field 'tvPayment'", TextView.class);
        activity.tvNextButton = Utils.findRequiredViewAsType(view, R.id.tvNextButton, "field 'tvNextButton'", TextView.class);

        nextView = Utils.findRequiredView(view, R.id.llNext, "method 'goNext'");
        // The lookup labels name goNext and goBack, and each listener class receives both this
        // binding and the activity.
        nextView.setOnClickListener(new FavPaymentsNextListener(this, activity));

        backView = Utils.findRequiredView(view, R.id.llPrevious, "method 'goBack'");
        backView.setOnClickListener(new FavPaymentsBackListener(this, activity));
    }

    @Override
    public void unbind() {
        activityFavPayments activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes any later unbind hit the exception above.
        this.activity = null;

        activity.toolbar = null;
        activity.vLineFirst = null;
        activity.ivPaymentMethod = null;
        activity.ivPayment = null;
        activity.tvPaymentMethod = null;
        activity.tvPayment = null;
        activity.tvNextButton = null;

        nextView.setOnClickListener(null);
        nextView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
