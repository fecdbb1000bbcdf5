/*
 * Forwards a click on the ibShare view to cardInfoDialog.doShare, and cardInfoDialog_ViewBinding
 * creates and attaches it. The debouncing base class drops rapid repeat clicks before doClick
 * runs.
 */
package com.lorneto.tajsoft.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardInfoShareClickListener extends DebouncingOnClickListener

{


    final cardInfoDialog_ViewBinding binding;
    final cardInfoDialog dialog;

    CardInfoShareClickListener(cardInfoDialog_ViewBinding binding, cardInfoDialog dialog)
    {
        super();

        this.binding=binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {

        dialog.doShare();
    }
}
