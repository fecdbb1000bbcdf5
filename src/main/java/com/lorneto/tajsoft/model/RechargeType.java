/*
 * Describes one recharge option of a game, with a title, price and type id. Keys missing from the
 * JSON keep the defaults set here.
 */
package com.lorneto.tajsoft.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RechargeType implements Serializable {

    /**
     * Defaults to "", so getTitle returns an empty string and not null when the key is absent.
     */
    @SerializedName("title")
    String title = "";

    /**
     * Starts at -1, so a missing price can be told apart from a real price of 0.
     */
    @SerializedName("price")
    int price = -1;

    /**
     * Also -1 when absent.
     */
    @SerializedName("typeid")
    int typeId = -1;

    public int getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public int getTypeId() {
        return typeId;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
