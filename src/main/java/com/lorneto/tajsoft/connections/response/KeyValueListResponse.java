/*
 * Wraps the list of key/value string pairs decoded from "items", alongside the inherited status
 * fields.
 */
package com.lorneto.tajsoft.connections.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorneto.tajsoft.model.KeyValue;

import java.util.List;

public class KeyValueListResponse extends BaseResponse {

    @SerializedName("items")
    public List<KeyValue> items;

    public List<KeyValue> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
