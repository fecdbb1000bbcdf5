/*
 * A promotion record filled by Gson from JSON: a room id plus picture, title, description, start
 * date, end date and items, all kept as strings.
 */
package com.lorneto.tajsoft.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Promotion implements Serializable{


    /**
     * Package-private fields without initializers, so keys missing from the JSON leave roomId at 0
     * and the strings null.
     */
    @SerializedName("roomid")
    int roomId;

    @SerializedName("picture")
    String picture;

    @SerializedName("title")
    String title;

    @SerializedName("description")
    String description;

    @SerializedName("date_start")
    String dateStart;

    @SerializedName("date_end")
    String dateEnd;

    @SerializedName("items")
    String items;

    public Promotion() {
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getPicture() {
        return picture;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getTitle() {
        return title;
    }
}
