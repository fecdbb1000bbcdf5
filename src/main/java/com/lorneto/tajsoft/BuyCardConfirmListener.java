/*
 * Dialog button listener that, on any click, calls buyCard on the activity it was built with;
 * which button and the dialog are ignored.
 */
package com.lorneto.tajsoft;

import android.content.DialogInterface;

class BuyCardConfirmListener implements DialogInterface.OnClickListener
{
    final activityBuyCard buyCardActivity;
    
    BuyCardConfirmListener(activityBuyCard buyCardActivity)
    {
        super();
        this.buyCardActivity = buyCardActivity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        buyCardActivity.buyCard();
    }
}
