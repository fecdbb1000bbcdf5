/*
 * Forwards a click on the fabClose view to cardInfoDialog.doClose, and cardInfoDialog_ViewBinding
 * creates and attaches it. The debouncing base class drops rapid repeat clicks before doClick
 * runs.
 */
package com.lorneto.tajsoft.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardInfoCloseClickListener extends DebouncingOnClickListener

{


    final cardInfoDialog_ViewBinding binding;
    final cardInfoDialog dialog;

    CardInfoCloseClickListener(cardInfoDialog_ViewBinding binding, cardInfoDialog dialog)
    {
        super();

        this.binding=binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {

        dialog.doClose();
    }
}
