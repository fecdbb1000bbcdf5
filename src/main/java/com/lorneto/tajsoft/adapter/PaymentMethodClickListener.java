/*
 * Reports a tapped payment method to its adapter's OnIndexChanged listener, sending the index
 * stored in the PaymentMethod. The tap is ignored when the listener is null.
 */
package com.lorneto.tajsoft.adapter;

import android.view.View;

import com.lorneto.tajsoft.model.PaymentMethod;

class PaymentMethodClickListener implements View.OnClickListener {
    final PaymentMethod item;
    final PaymentMethodAdapter owner;

    PaymentMethodClickListener(PaymentMethodAdapter owner, PaymentMethod item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onIndexChanged(this.item.getIndex());
        }

    }
}
