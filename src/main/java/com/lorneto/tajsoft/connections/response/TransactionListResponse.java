/*
 * Wraps the wallet transactions decoded from "items". Each entry carries its amount, the balance
 * after it, its description and its date.
 */
package com.lorneto.tajsoft.connections.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorneto.tajsoft.model.WalletTransaction;

import java.util.List;

public class TransactionListResponse extends BaseResponse {

    @SerializedName("items")
    public List<WalletTransaction> items;

    public List<WalletTransaction> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
