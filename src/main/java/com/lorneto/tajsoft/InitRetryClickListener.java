/*
 * Debounced ButterKnife click handler for the init screen's retry control: each accepted click
 * calls retryLogin on the activity, and the binding is only stored.
 */
package com.lorneto.tajsoft;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InitRetryClickListener extends DebouncingOnClickListener {
    final activityInit_ViewBinding binding;
    final activityInit activity;

    InitRetryClickListener(activityInit_ViewBinding binding, activityInit activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.retryLogin();
    }
}
