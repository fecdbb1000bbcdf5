package com.lorneto.tajsoft.fragments.GameRecharge;

import android.content.DialogInterface;

import com.lorneto.tajsoft.MyApplication;

/**
 * which indexes both MyApplication.notifications and sequences, so both must have the same order
 * and length.
 */
class BankItemClickListener implements DialogInterface.OnClickListener {
  final fragmentGamePayment fragment;

  final CharSequence[] sequences;

  BankItemClickListener(fragmentGamePayment fragment, CharSequence[] sequences) {
    this.fragment = fragment;
    this.sequences = sequences;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    MyApplication.settings.setBankId(MyApplication.notifications.get(which).getBankId());
    fragment.etTransBank.setText(sequences[which]);
    dialog.dismiss();
  }
}
