/*
 * Returns the numeric id that the server reports, together with the base status fields.
 */
package com.lorneto.tajsoft.connections.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IdResponse extends BaseResponse implements Serializable{

    @SerializedName("id")
    public int id;
}
