/*
 * Decodes one page of chat threads together with the paging counters. With no getters, callers
 * read the public fields directly.
 */
package com.lorneto.tajsoft.connections.response;

import com.google.gson.annotations.SerializedName;
import com.lorneto.tajsoft.model.ChatThread;

import java.io.Serializable;
import java.util.List;

public class ChatListResponse extends BaseResponse implements Serializable {

    @SerializedName("items")
    public List<ChatThread> items;

    /**
     * An int, so it reads as 0 when the key is absent.
     */
    @SerializedName("totalItems")
    public int totalItems;

    @SerializedName("page")
    public int page;
}
