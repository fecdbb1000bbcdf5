/*
 * Decodes one page of Post entries with their paging counters. The items are exposed through
 * getItems, and the counters through their public fields.
 */
package com.lorneto.tajsoft.connections.response;

import com.google.gson.annotations.SerializedName;
import com.lorneto.tajsoft.model.Post;

import java.io.Serializable;
import java.util.List;

public class PagedListResponse extends BaseResponse implements Serializable {

    @SerializedName("totalItems")
    public int totalItems;

    @SerializedName("page")
    public int page;

    @SerializedName("items")
    public List<Post> items;

    public List<Post> getItems() {
        return items;
    }
}
