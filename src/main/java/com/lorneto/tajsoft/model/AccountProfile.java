/*
 * Holds a user's account profile as the server sends it. That covers identity, contact details,
 * the group, balance and points, social links, the picture, and a referral code. Gson fills the
 * package-private fields by their JSON keys, and the getters expose them read-only. The only
 * setters are for balance and picture, so those two can change locally after decoding.
 */
package com.lorneto.tajsoft.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountProfile implements Serializable {

    /**
     * Fields are package-private, so other classes in the model package can read them without
     * getters.
     */
    @SerializedName("userid")
    int userId;

    @SerializedName("username")
    String username;

    @SerializedName("firebaseid")
    String firebaseId;

    @SerializedName("usergroup")
    int userGroup;

    @SerializedName("name")
    String name;

    @SerializedName("gender")
    int gender;

    @SerializedName("phone")
    String phone;

    /**
     * Some fields, such as firebaseId, playerGroup and gender, have no getter and are reachable
     * only within this package.
     */
    @SerializedName("token")
    String token;

    /**
     * balance and points are doubles, so fractional values survive decoding.
     */
    @SerializedName("balance")
    double balance;

    @SerializedName("points")
    double points;

    @SerializedName("email")
    String email;

    @SerializedName("player_group")
    int playerGroup;

    @SerializedName("player_group_name")
    String playerGroupName;

    @SerializedName("facebook_url")
    String facebookUrl;

    @SerializedName("instagram_url")
    String instagramUrl;

    @SerializedName("twitter_url")
    String twitterUrl;

    @SerializedName("youtube_url")
    String youtubeUrl;

    @SerializedName("picture")
    String picture;

    @SerializedName("refer_code")
    String referCode;

    public double getBalance() {
        return balance;
    }

    /**
     * Replaces the balance in this object only; nothing here tells the server.
     */
    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public String getInstagramUrl() {
        return instagramUrl;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    // Falls back to the placeholder image when no picture is set
    public String getPicture() {
        // The null test must come first, or the next call would throw. A string of spaces is not
        // empty and is returned unchanged.
        if(picture == null || picture.equalsIgnoreCase("")){
            return "no_img.png";
        }
        return picture;
    }

    public String getPlayerGroupName() {
        return playerGroupName;
    }

    public double getPoints() {
        return points;
    }

    public String getReferCode() {
        return referCode;
    }

    public String getToken() {
        return token;
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    public int getUserGroup() {
        return userGroup;
    }

    public int getUserId() {
        return userId;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    /**
     * Gson leaves out null fields, so an unset picture does not appear here even though getPicture
     * returns the placeholder.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
