/*
 * Dialog button listener whose click only cancels the dialog it came from, whichever button index
 * is passed.
 */
package com.lorneto.tajsoft.fragments.AccountRecharge;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
  final fragmentRechargeMethods rechargeFragment;

  CancelDialogClickListener(fragmentRechargeMethods rechargeFragment) {
    this.rechargeFragment = rechargeFragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
