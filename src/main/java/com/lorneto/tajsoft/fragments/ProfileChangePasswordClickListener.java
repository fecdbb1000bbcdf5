/*
 * Debounced Butter Knife click handler that forwards a tap to fragmentProfile.changePassword; the
 * stored binding is never read by this class.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileChangePasswordClickListener extends DebouncingOnClickListener {
    final fragmentProfile_ViewBinding binding;
    final fragmentProfile profile;

    ProfileChangePasswordClickListener(fragmentProfile_ViewBinding binding, fragmentProfile profile) {
        this.binding = binding;
        this.profile = profile;
    }

    @Override
    public void doClick(View paramView) {
        profile.changePassword();
    }
}
