/*
 * Decodes a page of chat replies with their paging counters. The list starts out empty instead of
 * null.
 */
package com.lorneto.tajsoft.connections.response;

import com.google.gson.annotations.SerializedName;
import com.lorneto.tajsoft.model.ChatReply;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PagedRepliesResponse extends BaseResponse implements Serializable {

    @SerializedName("items")
    public List<ChatReply> items;

    @SerializedName("totalItems")
    public int totalItems;

    @SerializedName("page")
    public int page;

    /**
     * Gson calls this constructor, so a reply without an "items" key yields an empty list and not
     * null.
     */
    public PagedRepliesResponse(){
        items = new ArrayList<>();
    }
}
