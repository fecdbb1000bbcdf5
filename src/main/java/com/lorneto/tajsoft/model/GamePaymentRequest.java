/*
 * Holds the fields of a game payment request. Gson key names come from SerializedName, and every
 * field has a default, so an object with only some setters called still serializes in full. The
 * class is Serializable, so it can go into a Bundle or Intent, and toString returns its JSON form.
 */
package com.lorneto.tajsoft.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GamePaymentRequest implements Serializable {
    /**
     * Held as an int, so fractional amounts cannot be stored; the default is 0.
     */
    @SerializedName("amount")
    int amount = 0;

    /**
     * Stays "WALLET" if setPaymentMethod is never called.
     */
    @SerializedName("payment_method")
    String paymentMethod = "WALLET";

    /**
     * Without SerializedName, Gson uses the field name itself, so this is written as "sequence".
     */
    int sequence = 0;


    @SerializedName("gamer_id")
    String gamerId = "";

    @SerializedName("game_title")
    String gameTitle = "";

    /**
     * Starts at -1, as bankId does, until the matching setter runs.
     */
    @SerializedName("typeid")
    int typeId = -1;

    /**
     * Written under the key "isPubg".
     */
    @SerializedName("isPubg")
    boolean pubg = false;

    @SerializedName("gameid")
    int gameId = 0;

    @SerializedName("coupon")
    String coupon = "";



    /**
     * Serialized under "expiratoryDate", not under the field name.
     */
    @SerializedName("expiratoryDate")
    String expiryDate = "";

    /**
     * PIN and card number are held as plain strings. Like every other field, they are written into
     * the toString output.
     */
    @SerializedName("card_ipin")
    String cardPin = "";

    @SerializedName("card_cvv")
    String cardPan = "";



    @SerializedName("name")
    String name = "";

    @SerializedName("bankid")
    int bankId = -1;

    /**
     * The four transfer fields start as empty strings and are serialized under keys prefixed with
     * transfer_.
     */
    @SerializedName("transfer_name")
    String transferName = "";

    @SerializedName("transfer_date")
    String transferDate = "";

    @SerializedName("transfer_photo")
    String transferPhoto = "";

    @SerializedName("transfer_account_no")
    String transferAccountNo = "";

    public int getAmount() {
        return amount;
    }




    /**
     * There is no range check, so zero or negative amounts are stored as given.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCardPin(String cardPin) {
        this.cardPin = cardPin;
    }

    public void setPubg(boolean pubg) {
        this.pubg = pubg;
    }

    public int getBankId() {
        return bankId;
    }

    public void setCardPan(String cardPan) {
        this.cardPan = cardPan;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public String getCardPin() {
        return cardPin;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getCardPan() {
        return cardPan;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }



    public int getSequence() {
        return sequence;
    }

    public void setGamerId(String gamerId) {
        this.gamerId = gamerId;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    /**
     * Any string is accepted; nothing limits it to known method names.
     */
    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public int getGameId() {
        return gameId;
    }

    public void setTransferAccountNo(String transferAccountNo) {
        this.transferAccountNo = transferAccountNo;
    }

    public String getGamerId() {
        return gamerId;
    }

    public void setTransferDate(String transferDate) {
        this.transferDate = transferDate;
    }

    public String getName() {
        return name;
    }

    public void setTransferName(String transferName) {
        this.transferName = transferName;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setTransferPhoto(String transferPhoto) {
        this.transferPhoto = transferPhoto;
    }

    public String getTransferAccountNo() {
        return transferAccountNo;
    }

    public String getTransferDate() {
        return transferDate;
    }

    public String getTransferName() {
        return transferName;
    }

    public String getTransferPhoto() {
        return transferPhoto;
    }

    public int getTypeId() {
        return typeId;
    }

    public boolean isPubg() {
        return pubg;
    }

    @Override
    public String toString() {
        // A new Gson is built on each call. Its default settings skip null fields, so passing null
        // to any setter removes that key from the output.
        return new Gson().toJson(this);
    }
}
