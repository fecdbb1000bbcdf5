/*
 * Holds one page of notifications plus its page number. Callers read items directly, since no
 * getter exists.
 */
package com.lorneto.tajsoft.connections.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorneto.tajsoft.model.Notification;

import java.util.List;

public class NotificationListResponse extends BaseResponse {

    @SerializedName("items")
    public List<Notification> items;

    /**
     * Reads as 0 when the key is absent.
     */
    @SerializedName("page")
    public int page;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
