/*
 * Dialog button listener whose click only dismisses the dialog it fired from; the stored activity
 * reference plays no part in onClick.
 */
package com.lorneto.tajsoft;

import android.content.DialogInterface;

class BuyCardDismissListener implements DialogInterface.OnClickListener
{
    final activityBuyCard buyCardActivity;
	
	BuyCardDismissListener(activityBuyCard buyCardActivity)
	{
		super();
		this.buyCardActivity = buyCardActivity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
        dialog.dismiss();
	}
}
