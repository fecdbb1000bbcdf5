/*
 * Describes a bank account that can be paid into. It has a display title, picture and colour, an
 * id, and the account number and holder. Every field except color is read-only after decoding.
 */
package com.lorneto.tajsoft.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankAccount implements Serializable {

    @SerializedName("title")
    String title;

    @SerializedName("picture")
    String picture;

    @SerializedName("color")
    String color;

    /**
     * Numeric id, which reads as 0 when the key is absent.
     */
    @SerializedName("bankid")
    int bankId;

    @SerializedName("account_number")
    String accountNumber;

    @SerializedName("account_holder")
    String accountHolder;

    public String getAccountHolder() {
        return accountHolder;
    }

    /**
     * Lets the display colour be replaced after decoding, for example when the server sends none.
     */
    public void setColor(String color) {
        this.color = color;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public int getBankId() {
        return bankId;
    }

    public String getColor() {
        return color;
    }

    public String getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }
}
