/*
 * Status record of one request, read from JSON and written back by toString. The status comes both
 * as a value in current_status and as display text in current_status_string, and the date stays a
 * string.
 */
package com.lorneto.tajsoft.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestStatus implements Serializable {
    /**
     * Keys absent from the JSON leave requestId at 0 and the strings null.
     */
    @SerializedName("reqid")
    int requestId;

    @SerializedName("current_status")
    String currentStatus;

    @SerializedName("current_status_string")
    String currentStatusText;

    @SerializedName("request_type")
    String requestType;

    @SerializedName("trackerTitle")
    String trackerTitle;
    @SerializedName("dateadd")
    String dateAdded;


    public String getCurrentStatus() {
        return currentStatus;
    }




    public String getCurrentStatusText() {
        return currentStatusText;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public int getRequestId() {
        return requestId;
    }

    public String getTrackerTitle() {
        return trackerTitle;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
