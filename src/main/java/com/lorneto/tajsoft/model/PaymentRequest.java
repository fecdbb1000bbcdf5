/*
 * Collects the fields of one payment, filled through setters and written out as JSON by Gson under
 * the serialized keys. The defaults mean a fresh instance already describes a wallet payment, with
 * no card, coupon or bank (bankId -1). Every string starts as "" rather than null. Gson omits null
 * fields, so each key appears in the output unless a setter stores null. The setters store values
 * as given, with no checks or coupling between fields.
 */
package com.lorneto.tajsoft.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentRequest implements Serializable {

    /**
     * Starts at 0, so a caller must set the card count explicitly.
     */
    @SerializedName("total_cards")
    int totalCards = 0;

    /**
     * Starts as "WALLET", so a request without setPaymentMethod keeps this method.
     */
    @SerializedName("payment_method")
    String paymentMethod = "WALLET";

    @SerializedName("cardid")
    int cardId = 0;

    @SerializedName("coupon")
    String coupon = "";

    @SerializedName("name")
    String name = "";

    /**
     * Written under the key "expiratoryDate", which differs from the field name.
     */
    @SerializedName("expiratoryDate")
    String expiryDate = "";

    /**
     * Written under "card_ipin".
     */
    @SerializedName("card_ipin")
    String cardPin = "";

    /**
     * Written under "card_cvv", which differs from the field name; renaming the field does not
     * change the key.
     */
    @SerializedName("card_cvv")
    String cardPan = "";

    /**
     * Starts at -1, so an unset bank can be told apart from any id a caller sets.
     */
    @SerializedName("bankid")
    int bankId = -1;

    /**
     * The four transfer fields are only ever set through their setters and all default to "".
     */
    @SerializedName("transfer_name")
    String transferName = "";

    @SerializedName("transfer_date")
    String transferDate = "";

    @SerializedName("transfer_photo")
    String transferPhoto = "";

    @SerializedName("transfer_account_no")
    String transferAccountNo = "";

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public void setCardPin(String cardPin) {
        this.cardPin = cardPin;
    }

    public String getCardPin() {
        return cardPin;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setCardPan(String cardPan) {
        this.cardPan = cardPan;
    }

    public String getCardPan() {
        return cardPan;
    }

    public void setTotalCards(int totalCards) {
        this.totalCards = totalCards;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public int getCardId() {
        return cardId;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getName() {
        return name;
    }

    public void setTransferAccountNo(String transferAccountNo) {
        this.transferAccountNo = transferAccountNo;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setTransferDate(String transferDate) {
        this.transferDate = transferDate;
    }

    public int getTotalCards() {
        return totalCards;
    }

    public void setTransferName(String transferName) {
        this.transferName = transferName;
    }

    public String getTransferAccountNo() {
        return transferAccountNo;
    }

    public void setTransferPhoto(String transferPhoto) {
        this.transferPhoto = transferPhoto;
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

    /**
     * Serializes every non-null field under its serialized key, so this string is the JSON form of
     * the request.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
