/*
 * Positive-button handler of the recharge amount dialog: it reads the typed text, stores it as the
 * fragment's amount, then opens CardEditActivity for a result tagged with the fragment's card
 * request code.
 */
package com.lorneto.tajsoft.fragments.AccountRecharge;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.cooltechworks.creditcarddesign.CardEditActivity;

class RechargeAmountClickListener implements DialogInterface.OnClickListener{


    final fragmentRechargeMethods rechargeFragment;
    final EditText amountInput;

    RechargeAmountClickListener(fragmentRechargeMethods _fragment, EditText _amountInput) {
        rechargeFragment = _fragment;
        amountInput = _amountInput;
    }


    @Override
    public void onClick(DialogInterface dialog , int which) {
        String amountText = amountInput.getText().toString();
        // An empty field closes the dialog with no amount stored and no card screen.
        if (amountText.equalsIgnoreCase("")) {
            return;
        }

        // parseInt throws on text like "12#" or values beyond int range; the exception is only
        // printed, so amount keeps its old value and nothing opens.
        try {
            rechargeFragment.amount = Integer.parseInt(amountText);
            Intent intent = new Intent(rechargeFragment.getActivity(), CardEditActivity.class);
            rechargeFragment.startActivityForResult(intent, rechargeFragment.cardEditRequestCode);

        }catch (Exception e){
            e.printStackTrace();
        }
    }



}
