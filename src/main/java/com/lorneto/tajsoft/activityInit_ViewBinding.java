/*
 * Binds activityInit's views. The constructor looks each id up in source, stores it in the
 * activity's fields and attaches the retry and login click listeners, and unbind clears all of it.
 * Butter Knife's required lookups throw if an id is missing from the layout.
 */
package com.lorneto.tajsoft;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

public class activityInit_ViewBinding implements Unbinder {

    private activityInit target;
    private View btnRetryView;
    private View btnLoginView;

    public activityInit_ViewBinding(final activityInit target, View source) {
        this.target = target;

        target.llButtons = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llButtons, "field 'llButtons'", LinearLayout.class);
        target.prgLoading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.prgLoading, "field 'prgLoading'", ProgressBar.class);
        // The retry view is found once as a plain View and kept here so unbind can detach its
        // listener; the cast then fills the typed field.
        btnRetryView = butterknife.internal.Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'retryLogin'");
        target.btnRetry = butterknife.internal.Utils.castView(
                btnRetryView, R.id.btnRetry, "field 'btnRetry'", TextView.class);
        btnRetryView.setOnClickListener(new InitRetryClickListener(this, target));
        btnLoginView = butterknife.internal.Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'doLogin'");
        target.btnLogin = butterknife.internal.Utils.castView(
                btnLoginView, R.id.btnLogin, "field 'btnLogin'", TextView.class);
        btnLoginView.setOnClickListener(new InitLoginClickListener(this, target));
    }

    @Override
    public void unbind() {
        activityInit target = this.target;
        // target is nulled first, so a second unbind throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llButtons = null;
        target.prgLoading = null;
        target.btnRetry = null;
        target.btnLogin = null;

        // Removing the listeners means the views no longer reach this binder or the activity.
        btnRetryView.setOnClickListener(null);
        btnRetryView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
    }
}
