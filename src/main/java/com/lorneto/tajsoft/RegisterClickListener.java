/*
 * Debounced ButterKnife click handler for the registration screen: each accepted click calls
 * doRegister on the activity, and the binding is only stored.
 */
package com.lorneto.tajsoft;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterClickListener extends DebouncingOnClickListener {
    final activityRegister_ViewBinding binding;
    final activityRegister activity;

    RegisterClickListener(activityRegister_ViewBinding binding, activityRegister activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.doRegister();
    }
}
