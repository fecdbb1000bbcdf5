/*
 * Wraps the wallet sub-items decoded from "items". The list is created empty up front, so callers
 * iterating it do not meet null for a missing key.
 */
package com.lorneto.tajsoft.connections.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorneto.tajsoft.model.SubItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WalletItemsResponse extends BaseResponse implements Serializable{

    @SerializedName("items")
    public List<SubItem> items;

    /**
     * Gson runs this constructor before it fills fields, so the empty list stays only when "items"
     * is absent.
     */
    public WalletItemsResponse(){
        items = new ArrayList<>();
    }

    public List<SubItem> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
