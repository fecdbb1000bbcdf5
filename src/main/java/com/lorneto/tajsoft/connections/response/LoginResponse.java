/*
 * Decodes a login reply. It holds the account profile, a flag that asks for a fresh login, and a
 * phone string.
 */
package com.lorneto.tajsoft.connections.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorneto.tajsoft.model.AccountProfile;

import java.io.Serializable;

public class LoginResponse extends BaseResponse implements Serializable {

    /**
     * Remains null when the reply omits "profile", which happens for example on an error reply
     * without it.
     */
    @SerializedName("profile")
    public AccountProfile profile;

    /**
     * A primitive, so an absent "need_login" key reads as false.
     */
    @SerializedName("need_login")
    public boolean needLogin;

    @SerializedName("phone")
    public String phone;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
