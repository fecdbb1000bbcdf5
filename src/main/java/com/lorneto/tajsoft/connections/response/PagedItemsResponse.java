/*
 * Decodes one page of RequestStatus entries with the total item count and the current page. Each
 * field is public and has no getter.
 */
package com.lorneto.tajsoft.connections.response;

import com.google.gson.annotations.SerializedName;
import com.lorneto.tajsoft.model.RequestStatus;

import java.io.Serializable;
import java.util.List;

public class PagedItemsResponse extends BaseResponse implements Serializable {

    @SerializedName("totalItems")
    public int totalItems;

    @SerializedName("page")
    public int page;

    @SerializedName("items")
    public List<RequestStatus> items;
}
