/*
 * Carries the coupon deduction that the server returns under "couponInfo".
 */
package com.lorneto.tajsoft.connections.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorneto.tajsoft.model.DeductInfo;

import java.io.Serializable;

public class CouponResponse extends BaseResponse implements Serializable {
    /**
     * Remains null when the reply has no "couponInfo" key, so check it before calling getAmount.
     */
    @SerializedName("couponInfo")
    public DeductInfo couponInfo;

    public DeductInfo getCouponInfo() {
        return couponInfo;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
