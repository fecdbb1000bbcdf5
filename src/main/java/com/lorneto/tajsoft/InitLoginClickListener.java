/*
 * Debounced ButterKnife click handler for the init screen: each accepted click calls doLogin on
 * the activity, and the binding is only stored.
 */
package com.lorneto.tajsoft;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InitLoginClickListener extends DebouncingOnClickListener {
    final activityInit_ViewBinding binding;
    final activityInit activity;

    InitLoginClickListener(activityInit_ViewBinding binding, activityInit activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.doLogin();
    }
}
