/*
 * A sub-entry tied to a game through gameid, with its own id, title and image string, filled from
 * JSON by Gson.
 */
package com.lorneto.tajsoft.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubItem implements Serializable {


    @SerializedName("subid")
    int subId;

    @SerializedName("gameid")
    int gameId;

    @SerializedName("sub_title")
    String subTitle;

    /**
     * Only subId and subTitle have setters, so gameId and subImage come from the JSON alone.
     */
    @SerializedName("sub_image")
    String subImage;

    public SubItem() {
    }

    public int getGameId() {
        return gameId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSubImage() {
        return subImage;
    }

    public int getSubId() {
        return subId;
    }

    public String getSubTitle() {
        return subTitle;
    }


}
