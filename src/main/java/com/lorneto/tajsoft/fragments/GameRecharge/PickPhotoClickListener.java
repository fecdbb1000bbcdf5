/*
 * Forwards a debounced click to fragmentGamePayment.pickupPhoto, so a quick double tap starts
 * photo picking only once.
 */
package com.lorneto.tajsoft.fragments.GameRecharge;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PickPhotoClickListener extends DebouncingOnClickListener {
    final fragmentGamePayment_ViewBinding binding;
    final fragmentGamePayment payment;

    PickPhotoClickListener(fragmentGamePayment_ViewBinding binding, fragmentGamePayment payment) {
        super();
        this.binding = binding;
        this.payment = payment;
    }

    @Override
    public void doClick(View view) {
        // Runs only for a click the debouncing base class lets through.
        payment.pickupPhoto();
    }
}
