/*
 * Read-only payment settings that pair a value with a type for each of three methods: wallet, visa
 * and bank. Gson fills the fields through the no-argument constructor. A key missing from the JSON
 * therefore keeps its default of 0 or "value", and toString returns the JSON form.
 */
package com.lorneto.tajsoft.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentSettings implements Serializable{


    @SerializedName("payment_wallet_value")
    int walletValue = 0;
    @SerializedName("payment_wallet_type")
    String walletType = "value";



    @SerializedName("payment_visa_value")
    int visaValue = 0;
    @SerializedName("payment_visa_type")
    String visaType = "value";


    @SerializedName("payment_bank_value")
    int bankValue = 0;
    @SerializedName("payment_bank_type")
    String bankType = "value";

    public PaymentSettings() {
    }

    public String getBankType() {
        return bankType;
    }

    public int getBankValue() {
        return bankValue;
    }

    public String getVisaType() {
        return visaType;
    }

    public int getVisaValue() {
        return visaValue;
    }

    public String getWalletType() {
        return walletType;
    }

    public int getWalletValue() {
        return walletValue;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
