/*
 * Describes a coupon deduction as an integer amount and a deduction type. The amount can be
 * overwritten after decoding, while the type stays as the server sent it.
 */
package com.lorneto.tajsoft.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeductInfo implements Serializable {

    @SerializedName("amount")
    int amount;

    /**
     * Starts at -1, so a reply without "deduct_type" can be told apart from any type value that
     * the server does send.
     */
    @SerializedName("deduct_type")
    int deductType = -1;

    public int getAmount() {
        return amount;
    }

    /**
     * Stores the value as given, with no range check.
     */
    public void setAmount(int amount){
        this.amount = amount;
    }

    public int getDeductType() {
        return deductType;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
