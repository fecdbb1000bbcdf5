/*
 * Describes one buyable game card with its ids, title, picture, price, offer price and
 * availability. All fields are read-only after decoding.
 */
package com.lorneto.tajsoft.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameCard implements Serializable {

    @SerializedName("gameid")
    int gameId;

    @SerializedName("cardid")
    int cardId;

    @SerializedName("card_title")
    String cardTitle;

    @SerializedName("picture")
    String picture;

    /**
     * Prices are ints, so fractional values cannot be held.
     */
    @SerializedName("price")
    int price;

    /**
     * Reads as 0 when the key is absent, and nothing here compares it with price.
     */
    @SerializedName("offer_price")
    int offerPrice;

    /**
     * A primitive, so an absent key reads as false.
     */
    @SerializedName("is_available")
    boolean available;

    public int getCardId() {
        return cardId;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public int getOfferPrice() {
        return offerPrice;
    }

    public String getPicture() {
        return picture;
    }

    public int getPrice() {
        return price;
    }

    public boolean isAvailable() {
        return available;
    }
}
