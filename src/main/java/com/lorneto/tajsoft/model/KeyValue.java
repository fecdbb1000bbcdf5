/*
 * A plain string pair decoded from "key" and "value", with no logic beyond the getters.
 */
package com.lorneto.tajsoft.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KeyValue implements Serializable {

    @SerializedName("key")
    String key;

    @SerializedName("value")
    String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
