package com.lorneto.tajsoft.model;

/**
 * A game recharge request. It adds nothing to GamePaymentRequest; activitySubCat starts a fresh one
 * in MyApplication.gamePaymentRequest for each recharge.
 */
public class RechargeRequest extends GamePaymentRequest {
}
