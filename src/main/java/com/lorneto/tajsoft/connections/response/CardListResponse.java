/*
 * Wraps the list of game cards that Gson decodes from the "items" key. The status fields come from
 * BaseResponse, and toString prints both as JSON.
 */
package com.lorneto.tajsoft.connections.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorneto.tajsoft.model.GameCard;

import java.io.Serializable;
import java.util.List;

public class CardListResponse extends BaseResponse implements Serializable {

    @SerializedName("items")
    public List<GameCard> items;

    public List<GameCard> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
