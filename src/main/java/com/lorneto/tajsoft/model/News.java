/*
 * Describes a news entry: its id, title, description, start and end dates, and two picture
 * strings. Only the description can be replaced after decoding.
 */
package com.lorneto.tajsoft.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class News implements Serializable {

    @SerializedName("newsid")
    int newsId;

    @SerializedName("title")
    String title;

    @SerializedName("description")
    String description;

    /**
     * Dates stay as the strings the server sent, and nothing here parses them.
     */
    @SerializedName("dateadd")
    String date;

    @SerializedName("date_end")
    String dateEnd;

    /**
     * picture and pictureFull come from separate keys, "picture" and "picture_full".
     */
    @SerializedName("picture")
    String picture;

    @SerializedName("picture_full")
    String pictureFull;

    public String getDate() {
        return date;
    }

    /**
     * The one setter lets the description be rewritten in place, for example after formatting.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public String getDescription() {
        return description;
    }

    public int getNewsId() {
        return newsId;
    }

    public String getPicture() {
        return picture;
    }

    public String getPictureFull() {
        return pictureFull;
    }

    public String getTitle() {
        return title;
    }
}
