package com.lorneto.tajsoft.adapter;

import android.view.View;

import com.lorneto.tajsoft.model.BankAccount;

class BankClickListener implements View.OnClickListener {
    BankAdapter adapter;
    BankAccount bank;
    BankClickListener(BankAdapter adapter, BankAccount bank){
        this.adapter=adapter;
        this.bank=bank;
    }

    @Override
    public void onClick(View v) {
        // Row tap hands the tapped account to the adapter's OnBankAccountClick callback.
        adapter.callback.onBankAccountClick(bank);
    }


}
