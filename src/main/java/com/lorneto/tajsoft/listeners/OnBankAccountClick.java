/*
 * Single-method callback that hands a BankAccount to its implementer.
 */
package com.lorneto.tajsoft.listeners;

import com.lorneto.tajsoft.model.BankAccount;

public interface OnBankAccountClick {
    void onBankAccountClick(BankAccount bankAccount);
}
