/*
 * Carries the list of bank accounts that Gson decodes from the "items" key, alongside the status
 * fields inherited from BaseResponse.
 */
package com.lorneto.tajsoft.connections.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorneto.tajsoft.model.BankAccount;

import java.util.List;

public class BankAccountListResponse extends BaseResponse{

    @SerializedName("items")
    public List<BankAccount> items;

    public List<BankAccount> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
