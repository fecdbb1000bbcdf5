/*
 * Debounced ButterKnife click handler for the login screen: each accepted click calls
 * forgotPassword on the activity, and the binding is only stored.
 */
package com.lorneto.tajsoft;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginForgotClickListener extends DebouncingOnClickListener {
    final activityLogin_ViewBinding binding;
    final activityLogin activity;

    LoginForgotClickListener(activityLogin_ViewBinding binding, activityLogin activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.forgotPassword();
    }
}
