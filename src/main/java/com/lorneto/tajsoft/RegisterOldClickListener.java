/*
 * Debounced ButterKnife click handler for the old registration screen: each accepted click calls
 * doRegister on that activity, and the binding is only stored.
 */
package com.lorneto.tajsoft;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterOldClickListener extends DebouncingOnClickListener {
    final activityRegisterOld_ViewBinding binding;
    final activityRegisterOld activity;

    RegisterOldClickListener(activityRegisterOld_ViewBinding binding, activityRegisterOld activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.doRegister();
    }
}
