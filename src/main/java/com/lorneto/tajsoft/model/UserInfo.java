/*
 * Describes another user as a chat or profile screen might show them. It holds an id, name,
 * contact fields, the group as a string, a picture and a friend flag. The only constructor takes
 * four of these values, and the id is set separately through setUserId.
 */
package com.lorneto.tajsoft.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {

    @SerializedName("userid")
    int userId;

    @SerializedName("name")
    String name;

    @SerializedName("phone")
    String phone;

    @SerializedName("email")
    String email;

    /**
     * Unlike AccountProfile, the player group here is a String.
     */
    @SerializedName("player_group")
    String playerGroup;

    /**
     * phone, email and picture have no getters and are readable only within this package or
     * through toString.
     */
    @SerializedName("picture")
    String picture;

    @SerializedName("isFriend")
    boolean friend;

    /**
     * With no no-argument constructor, Gson builds instances without calling any constructor, and
     * the fields get only their JSON values. Built by hand, userId stays 0 until setUserId is
     * called.
     */
    public UserInfo(String name, String playerGroup, String picture, boolean friend) {
        this.name = name;
        this.playerGroup = playerGroup;
        this.picture = picture;
        this.friend = friend;
    }

    public String getName() {
        return name;
    }

    /**
     * Needed because the constructor does not take the id.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPlayerGroup() {
        return playerGroup;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isFriend() {
        return friend;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
