/*
 * A feed post as received from the server, with JSON keys mapped by SerializedName. Most fields
 * are public and also have accessors. liked is an int taken from "isLiked", while friend is a
 * package-private boolean read from "isFriend". toString writes the object back to JSON.
 */
package com.lorneto.tajsoft.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No constructor is declared, so Gson uses the implicit one. friend starts false when "isFriend"
 * is absent, int fields left unset are 0, and strings are null.
 */
public class Post implements Serializable{
    @SerializedName("id")
    public int postId;

    @SerializedName("post_content")
    public String content;

    @SerializedName("post_picture")
    public String picture;

    @SerializedName("post_owner_id")
    public int ownerId;

    @SerializedName("post_owner_name")
    public String ownerName;

    @SerializedName("post_owner_picture")
    public String ownerPicture;

    @SerializedName("post_owner_player_group")
    public String ownerPlayerGroup;
    @SerializedName("dateadd")
    public String dateAdded;
    /**
     * Kept as an int from the JSON; this class never converts it to a boolean.
     */
    @SerializedName("isLiked")
    public int liked;
    /**
     * Counts come straight from the server, and setTotalLikes and setTotalComments overwrite them
     * without any check.
     */
    @SerializedName("total_likes")
    public int totalLikes;
    @SerializedName("total_comments")
    public int totalComments;
    /**
     * Package-private with a default, unlike the public fields above, so outside the package only
     * isFriend and setFriend reach it.
     */
    @SerializedName("isFriend")
    boolean friend = false;

    public String getDateAdded() {
        return dateAdded;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public int getPostId() {
        return postId;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLiked() {
        return liked;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getContent() {
        return content;
    }

    public void setTotalComments(int totalComments) {
        this.totalComments = totalComments;
    }

    public void setOwnerPicture(String ownerPicture) {
        this.ownerPicture = ownerPicture;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setTotalLikes(int totalLikes) {
            this.totalLikes = totalLikes;
    }

    public void setOwnerPlayerGroup(String ownerPlayerGroup) {
        this.ownerPlayerGroup = ownerPlayerGroup;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getOwnerPicture() {
        return ownerPicture;
    }

    public String getOwnerPlayerGroup() {
        return ownerPlayerGroup;
    }

    public String getPicture() {
        return picture;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public boolean isFriend() {
        return friend;
    }

    @Override
    public String toString() {
        // Default Gson drops null strings from the output, so an unset picture produces no
        // "post_picture" key.
        return new Gson().toJson(this);
    }
}
