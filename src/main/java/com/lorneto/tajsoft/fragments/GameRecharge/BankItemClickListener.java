package com.lorneto.tajsoft.fragments.GameRecharge;

import android.content.DialogInterface;

import com.lorneto.tajsoft.MyApplication;

/**
 * Stores the picked bank. One index picks both the id from MyApplication.bankAccounts and
 * the name from bankNames, so both must have the same order and length.
 */
class BankItemClickListener implements DialogInterface.OnClickListener {
  final fragmentGamePayment fragment;

  final CharSequence[] bankNames;

  BankItemClickListener(fragmentGamePayment fragment, CharSequence[] bankNames) {
    this.fragment = fragment;
    this.bankNames = bankNames;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    MyApplication.gamePaymentRequest.setBankId(MyApplication.bankAccounts.get(which).getBankId());
    fragment.etTransBank.setText(bankNames[which]);
    dialog.dismiss();
  }
}
