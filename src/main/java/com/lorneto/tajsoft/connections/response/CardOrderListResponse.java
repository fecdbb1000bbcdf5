/*
 * Wraps the card orders found under "items". It has no toString of its own, so it prints with
 * BaseResponse's Gson output.
 */
package com.lorneto.tajsoft.connections.response;

import com.google.gson.annotations.SerializedName;
import com.lorneto.tajsoft.model.CardOrder;

import java.io.Serializable;
import java.util.List;

public class CardOrderListResponse extends BaseResponse implements Serializable {

    @SerializedName("items")
    public List<CardOrder> items;

    public List<CardOrder> getItems() {
        return items;
    }
}
