/*
 * Debounced click handler from Butter Knife that forwards a tap to
 * fragmentBalance.doBalanceHistory; the stored binding is never read here.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BalanceHistoryClickListener extends DebouncingOnClickListener {
    final fragmentBalance_ViewBinding binding;
    final fragmentBalance balance;

    BalanceHistoryClickListener(fragmentBalance_ViewBinding binding, fragmentBalance balance) {
        this.binding = binding;
        this.balance = balance;
    }

    @Override
    public void doClick(View paramView) {
        balance.doBalanceHistory();
    }
}
