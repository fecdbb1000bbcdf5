/*
 * A binding for the recharge wizard. The constructor finds the toolbar, the two connector lines,
 * the three step icons, labels and backgrounds, the button label and the price label in the root
 * view, and stores them in the activity's fields. It then wires the next and previous areas to
 * click listeners that receive both this binding and the activity. unbind clears those fields and
 * detaches both listeners. Every lookup is required, so a layout without one of these ids fails
 * while the activity is being created.
 */
package com.lorneto.tajsoft;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

public class activityRechargeGame_ViewBinding implements Unbinder {
    private activityRechargeGame target;
    /**
     * Held only so unbind can remove their click listeners; neither view has a field on the
     * activity.
     */
    private View viewNext;
    private View viewPrevious;

    public activityRechargeGame_ViewBinding(final activityRechargeGame target, View source) {
        this.target = target;

        View view;
        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The connector lines are plain Views, so no typed lookup is needed for them.
        target.vLineFirst = butterknife.internal.Utils.findRequiredView(source, R.id.vLineFirst, "field 'vLineFirst'");
        target.vLineSecond = butterknife.internal.Utils.findRequiredView(source, R.id.vLineSecond, "field 'vLineSecond'");
        target.ivTickets = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivTickets, "field 'ivTickets'", ImageView.class);
        target.ivPaymentMethod = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivPaymentMethod, "field 'ivPaymentMethod'", ImageView.class);
        target.ivPayment = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivPayment, "field 'ivPayment'", ImageView.class);
        target.tvTicket = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTicket, "field 'tvTicket'", TextView.class);
        target.tvWorkshops = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvWorkshops, "field 'tvWorkshops'", TextView.class);
        target.tvPayment = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvPayment, "field 'tvPayment'", TextView.class);
        target.tvNextButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvNextButton, "field 'tvNextButton'", TextView.class);
        target.tvTotalPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
        target.llInfoPage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llInfoPage, "field 'llInfoPage'", LinearLayout.class);
        target.llPaymentMethodPage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llPaymentMethodPage, "field 'llPaymentMethodPage'", LinearLayout.class);
        target.llPaymentPage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llPaymentPage, "field 'llPaymentPage'", LinearLayout.class);
        // The description text names goNext, and it appears in the error message if llNext is
        // missing.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.llNext, "method 'goNext'");
        viewNext = view;
        view.setOnClickListener(new RechargeNextListener(this, target));
        view = butterknife.internal.Utils.findRequiredView(source, R.id.llPrevious, "method 'goBack'");
        viewPrevious = view;
        view.setOnClickListener(new RechargeBackListener(this, target));
    }

    @Override
    public void unbind() {
        activityRechargeGame target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.vLineFirst = null;
        target.vLineSecond = null;
        target.ivTickets = null;
        target.ivPaymentMethod = null;
        target.ivPayment = null;
        target.tvTicket = null;
        target.tvWorkshops = null;
        target.tvPayment = null;
        target.tvNextButton = null;
        target.tvTotalPrice = null;
        target.llInfoPage = null;
        target.llPaymentMethodPage = null;
        target.llPaymentPage = null;

        // Detaching the listeners leaves the two views without references to the listener objects
        // built with this binding and the activity.
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewPrevious.setOnClickListener(null);
        viewPrevious = null;
    }
}
