/*
 * Summarises a payment. It holds the balance after the payment, the card title and list of card
 * strings, the total paid, and the item count. Money values are doubles, and counts are ints.
 */
package com.lorneto.tajsoft.connections.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PaymentSummaryResponse extends BaseResponse implements Serializable {

    /**
     * Decoded as a double, so fractional amounts survive; an absent key reads as 0.0.
     */
    @SerializedName("current_balance")
    public double currentBalance;

    @SerializedName("card_title")
    public String cardTitle;

    /**
     * A plain list of strings, not card objects; it is null when the key is absent.
     */
    @SerializedName("cardList")
    public List<String> cardList;

    @SerializedName("totalPayment")
    public double totalPayment;

    /**
     * No getter exists for this field, so callers read it directly.
     */
    @SerializedName("totalItems")
    public int totalItems;

    public List<String> getCardList() {
        return cardList;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public double getCurrentBalance() {
        return currentBalance;
    }

    public double getTotalPayment() {
        return totalPayment;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
