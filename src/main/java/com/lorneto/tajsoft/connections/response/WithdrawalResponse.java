/*
 * Returns the outcome of a withdrawal: the balance left and the id of the request it created.
 */
package com.lorneto.tajsoft.connections.response;

import com.google.gson.annotations.SerializedName;

public class WithdrawalResponse extends BaseResponse {

    @SerializedName("current_balance")
    public double currentBalance;

    /**
     * An int read from "reqid", so it is 0 when the key is absent.
     */
    @SerializedName("reqid")
    public int reqId;

    public double getCurrentBalance() {
        return currentBalance;
    }

    public int getReqId() {
        return reqId;
    }
}
