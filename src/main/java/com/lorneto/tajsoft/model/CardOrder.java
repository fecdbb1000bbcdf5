/*
 * Describes a purchased card order: its id, title, serial, code, dates, picture, total and print
 * state. Gson fills the fields by their JSON keys. toString writes them back out under those same
 * keys.
 */
package com.lorneto.tajsoft.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardOrder implements Serializable {

    @SerializedName("orderid")
    int orderId;

    @SerializedName("card_title")
    String cardTitle;

    @SerializedName("card_sn")
    String cardSerial;

    @SerializedName("code")
    String code;

    /**
     * date and fullDate come from two separate keys, "dateadd" and "full_dateadd", and are kept as
     * the strings the server sent.
     */
    @SerializedName("dateadd")
    String date;

    @SerializedName("full_dateadd")
    String fullDate;

    @SerializedName("picture")
    String picture;

    /**
     * Boxed Double, so it is null when the key is missing, and unboxing it into a double would
     * then throw a NullPointerException.
     */
    @SerializedName("total")
    Double total;

    /**
     * A primitive, so an absent key reads as false.
     */
    @SerializedName("is_printed")
    boolean printed;

    /**
     * No getter exists for this field, so outside this package it appears only in the toString
     * JSON.
     */
    @SerializedName("print_img")
    String printImg;

    public String getCardSerial() {
        return cardSerial;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public String getCode() {
        return code;
    }

    public String getDate() {
        return date;
    }

    public String getFullDate() {
        return fullDate;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getPicture() {
        return picture;
    }

    public Double getTotal() {
        return total;
    }

    public boolean isPrinted() {
        return printed;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
