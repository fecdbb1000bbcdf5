/*
 * Describes a game offered for payment, with its title, picture, background colour and flags. Each
 * game owns a list of RechargeType entries decoded from "game_recharge_type". The background
 * colour is the only field with a setter.
 */
package com.lorneto.tajsoft.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GameInfo implements Serializable {

    @SerializedName("gameid")
    int gameId;

    /**
     * Public as well as exposed through the getter, so callers can replace the list directly; it
     * is null when the key is absent.
     */
    @SerializedName("game_recharge_type")
    public List<RechargeType> rechargeTypes;

    @SerializedName("title")
    String title;

    @SerializedName("picture")
    String picture;

    @SerializedName("background_color")
    String backgroundColor;

    /**
     * The three flags are primitives, so any absent key reads as false.
     */
    @SerializedName("has_account_charge")
    boolean hasAccountCharge;

    /**
     * No getter exists for hasStore, so it is readable only within this package.
     */
    @SerializedName("has_store")
    boolean hasStore;

    @SerializedName("is_pubg")
    boolean isPubg;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getGameId() {
        return gameId;
    }

    public List<RechargeType> getRechargeTypes() {
        return rechargeTypes;
    }

    public String getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }

    /**
     * These getters return the raw flags, with no other logic.
     */
    public boolean hasAccountCharge() {
        return hasAccountCharge;
    }

    public boolean isPubg() {
        return isPubg;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
