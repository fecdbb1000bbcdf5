/*
 * Forwards each debounced click to FragmentPayment.pickupPhoto; FragmentPayment_ViewBinding
 * attaches it to btnTransPicture and removes it in unbind.
 */
package com.lorneto.tajsoft.fragments.BuyCard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PickPhotoClickListener extends DebouncingOnClickListener {
    final FragmentPayment_ViewBinding binding;
    final FragmentPayment payment;
    PickPhotoClickListener(FragmentPayment_ViewBinding binding, FragmentPayment payment) {
        this.binding = binding;
        this.payment = payment;
    }
    @Override
    public void doClick(View view) {
        payment.pickupPhoto();
    }
}
