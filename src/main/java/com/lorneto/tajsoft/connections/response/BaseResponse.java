/*
 * Holds the status fields that each response type in this package inherits. Gson fills them from
 * the server's JSON by their serialized names. A key missing from the JSON keeps the initial value
 * set here, because Gson builds these objects through their no-argument constructors.
 */
package com.lorneto.tajsoft.connections.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    /**
     * Starts as true, so a reply that has no "error" key is read as a failure.
     */
    @SerializedName("error")
    public boolean error = true;

    @SerializedName("need_registering")
    public boolean needRegistering = false;

    /**
     * Remains the message when the reply carries no "message" key.
     */
    @SerializedName("message")
    public String message = "unknown error occurred";

    /**
     * These three numbers stay at the values set here when the server omits their keys.
     */
    @SerializedName("version")
    public int version = 2;

    @SerializedName("min_version")
    public int minVersion = 1;

    @SerializedName("latest_version")
    public int latestVersion = 1;

    public int getLatestVersion() {
        return latestVersion;
    }

    public int getMinVersion() {
        return minVersion;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
