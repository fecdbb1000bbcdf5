package com.lorneto.tajsoft.fragments.BuyCard;

import android.content.DialogInterface;

import com.lorneto.tajsoft.MyApplication;

class BankSelectListener implements DialogInterface.OnClickListener {
    final FragmentPayment payment;
    final CharSequence[] bankNames;
    BankSelectListener(FragmentPayment payment, CharSequence[] bankNames) {
        this.payment = payment;
        this.bankNames = bankNames;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // One index picks both the id from MyApplication.bankAccounts and the name from
        // bankNames, so both lists must share order and length.
        MyApplication.paymentRequest.setBankId(MyApplication.bankAccounts.get(which).getBankId());
        payment.etTransBank.setText(bankNames[which]);
        dialog.dismiss();
    }
}
