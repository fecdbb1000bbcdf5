/*
 * Records one wallet movement with its amount, the balance after it, a description and a date
 * string. All fields are read-only after decoding.
 */
package com.lorneto.tajsoft.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WalletTransaction implements Serializable {

    /**
     * amount is an int while newBalance is a double, so a fractional amount from the server cannot
     * be held here.
     */
    @SerializedName("amount")
    int amount;

    @SerializedName("new_balance")
    double newBalance;

    @SerializedName("description")
    String description;

    /**
     * Read from "dateadd" and kept as the server's string, with no parsing.
     */
    @SerializedName("dateadd")
    String date;

    public int getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public double getNewBalance() {
        return newBalance;
    }
}
