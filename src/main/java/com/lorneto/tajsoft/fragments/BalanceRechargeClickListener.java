/*
 * Debounced Butter Knife click handler that forwards a tap to fragmentBalance.doRequestRecharge;
 * the stored binding is kept but never read in this class.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BalanceRechargeClickListener extends DebouncingOnClickListener {
    final fragmentBalance_ViewBinding binding;
    final fragmentBalance balance;

    BalanceRechargeClickListener(fragmentBalance_ViewBinding binding, fragmentBalance balance) {
        this.binding = binding;
        this.balance = balance;
    }

    @Override
    public void doClick(View paramView) {
        balance.doRequestRecharge();
    }
}
