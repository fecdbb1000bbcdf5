/*
 * Summarises one chat conversation: the other party's id, name and picture, the last message, the
 * count of unseen messages and the time of the last update. Only the unseen count can be changed
 * after decoding.
 */
package com.lorneto.tajsoft.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatThread implements Serializable {

    @SerializedName("senderid")
    int senderId;

    @SerializedName("name")
    String name;

    @SerializedName("senderpic")
    String senderPic;

    @SerializedName("last_replay")
    String lastReply;

    /**
     * Read from "totalUnseenMsgs", so it is 0 when the key is absent.
     */
    @SerializedName("totalUnseenMsgs")
    int unseenCount;

    @SerializedName("dateupdated")
    String dateUpdated;

    public String getDateUpdated() {
        return dateUpdated;
    }

    /**
     * Lets callers change the count locally, for example set it to 0, without a new server reply.
     */
    public void setUnseenCount(int unseenCount) {
        this.unseenCount = unseenCount;
    }

    public String getLastReply() {
        return lastReply;
    }

    public int getUnseenCount() {
        return unseenCount;
    }

    public int getSenderId() {
        return senderId;
    }

    public String getName() {
        return name;
    }

    public String getSenderPic() {
        return senderPic;
    }
}
