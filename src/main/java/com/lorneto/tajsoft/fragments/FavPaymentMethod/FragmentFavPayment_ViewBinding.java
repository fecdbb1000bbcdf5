/*
 * Fills the eleven view fields of FragmentFavPayment from a layout view and clears them again on
 * unbind. Each lookup is required: if the layout lacks an id or holds the wrong widget type, the
 * constructor throws an exception naming the field. No listeners are attached here; the fragment
 * adds its own text watchers after binding.
 */
package com.lorneto.tajsoft.fragments.FavPaymentMethod;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.tajsoft.R;

public class FragmentFavPayment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the binding as already cleared.
     */
    private FragmentFavPayment target;

    public FragmentFavPayment_ViewBinding(FragmentFavPayment target, View source) {
        this.target = target;

        target.etTransAccountNumber = Utils.findRequiredViewAsType(source, R.id.etTransAccountNumber, "field 'etTransAccountNumber'", EditText.class);
        target.etTransName = Utils.findRequiredViewAsType(source, R.id.etTransName, "field 'etTransName'", EditText.class);
        target.etHolderName = Utils.findRequiredViewAsType(source, R.id.etHolderName, "field 'etHolderName'", EditText.class);
        target.etPan = Utils.findRequiredViewAsType(source, R.id.etPan, "field 'etPan'", EditText.class);
        target.etExpireDate = Utils.findRequiredViewAsType(source, R.id.etExpireDate, "field 'etExpireDate'", EditText.class);
        target.tvExpiratoryDate = Utils.findRequiredViewAsType(source, R.id.tvExpiratoryDate, "field 'tvExpiratoryDate'", TextView.class);
        target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCardNumber, "field 'tvCardNumber'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
        target.llVisaPayment = Utils.findRequiredViewAsType(source, R.id.llVisaPayment, "field 'llVisaPayment'", LinearLayout.class);
        target.llWallet = Utils.findRequiredViewAsType(source, R.id.llWallet, "field 'llWallet'", LinearLayout.class);
        target.llBankPayment = Utils.findRequiredViewAsType(source, R.id.llBankPayment, "field 'llBankPayment'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FragmentFavPayment target = this.target;
        // Calling unbind twice throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so its methods that touch views must not
        // run until it is bound again.
        target.etTransAccountNumber = null;
        target.etTransName = null;
        target.etHolderName = null;
        target.etPan = null;
        target.etExpireDate = null;
        target.tvExpiratoryDate = null;
        target.tvCardNumber = null;
        target.tvBalance = null;
        target.llVisaPayment = null;
        target.llWallet = null;
        target.llBankPayment = null;

    }
}
