/*
 * One message in a chat thread, with its text, date and a flag for whether the current user sent
 * it.
 */
package com.lorneto.tajsoft.model;

import com.google.gson.annotations.SerializedName;

public class ChatReply{

    /**
     * The JSON key is "replay", while the field is reply; a rename of the field keeps the key.
     */
    @SerializedName("replay")
    private String reply;

    @SerializedName("replay_date")
    private String replayDate;

    @SerializedName("isMe")
    private boolean isMe;

    /**
     * Gson uses this no-argument constructor; the three-argument one builds a reply locally.
     */
    public ChatReply(){}

    public ChatReply(String reply, String replayDate, boolean isMe){
        this.reply = reply;
        this.replayDate = replayDate;
        this.isMe = isMe;
    }

    public String getReplayDate() {
        return replayDate;
    }

    public String getReply() {
        return reply;
    }

    /**
     * Returns the "isMe" flag, which is false when the key is absent.
     */
    public boolean isMe() {
        return isMe;
    }
}
