/*
 * Forwards each click that gets past ButterKnife's debouncing base class to
 * FragmentCardBuyInfo.doAdd, holding the creating binding and the target fragment as final fields.
 */
package com.lorneto.tajsoft.fragments.BuyCard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddClickListener extends DebouncingOnClickListener {
    final FragmentCardBuyInfo_ViewBinding binding;
    final FragmentCardBuyInfo info;
    AddClickListener(FragmentCardBuyInfo_ViewBinding binding, FragmentCardBuyInfo info) {
        this.binding = binding;
        this.info = info;
    }
    @Override
    public void doClick(View view) {
        info.doAdd();
    }
}
