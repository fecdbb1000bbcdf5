/*
 * Extends Butterknife's debouncing listener, so clicks in quick succession are dropped and each
 * accepted click calls the activity's nextAction.
 */
package com.lorneto.tajsoft.activities.StoreActivites;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextClickListener extends DebouncingOnClickListener {
    final activitySubCat activity;
    final activitySubCat_ViewBinding binding;

    NextClickListener(activitySubCat_ViewBinding activitySubCat_viewBinding, activitySubCat activitySubCat) {
        binding = activitySubCat_viewBinding;
        activity = activitySubCat;
    }

    @Override
    public void doClick(View v) {
        activity.nextAction();
    }
}
