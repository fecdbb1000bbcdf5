/*
 * Describes one notification with its title, content, date string and picture. All fields are
 * read-only after decoding. toString gives the Gson JSON form.
 */
package com.lorneto.tajsoft.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The field names follow the JSON keys, except date, which is read from "dateadd".
 */
public class Notification implements Serializable {

    @SerializedName("title")
    String title;

    @SerializedName("content")
    String content;

    @SerializedName("dateadd")
    String date;

    @SerializedName("picture")
    String picture;

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
