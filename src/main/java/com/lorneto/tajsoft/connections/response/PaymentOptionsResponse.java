/*
 * Gathers the data a payment screen can use in one reply: the games with their recharge types, the
 * bank accounts available for transfer, and the payment settings under "paymentVat". Each piece
 * has its own getter.
 */
package com.lorneto.tajsoft.connections.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorneto.tajsoft.model.BankAccount;
import com.lorneto.tajsoft.model.GameInfo;
import com.lorneto.tajsoft.model.PaymentSettings;

import java.io.Serializable;
import java.util.List;

public class PaymentOptionsResponse extends BaseResponse implements Serializable {

    /**
     * Each GameInfo in this list carries its own list of recharge types.
     */
    @SerializedName("items")
    public List<GameInfo> items;

    /**
     * Uses the same BankAccount model as BankAccountListResponse, but decodes it from
     * "bank_accounts".
     */
    @SerializedName("bank_accounts")
    public List<BankAccount> bankAccounts;

    /**
     * Remains null when the key is absent.
     */
    @SerializedName("paymentVat")
    public PaymentSettings paymentVat;

    public List<BankAccount> getBankAccounts() {
        return bankAccounts;
    }

    public List<GameInfo> getItems() {
        return items;
    }

    public PaymentSettings getPaymentVat() {
        return paymentVat;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
