/*
 * Receives the Branch session-init result for the login screen. On success it copies the link's
 * "PromoCode" value into the activity's deepLinkData, then logs either the whole link data or the
 * error message under its own tag.
 */
package com.lorneto.tajsoft;

import android.util.Log;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONException;
import org.json.JSONObject;

class BranchLinkDataListener implements Branch.BranchReferralInitListener {
    final activityLogin activity;

    BranchLinkDataListener(activityLogin activityLogin) {
        this.activity = activityLogin;
    }

    @Override
    public void onInitFinished(JSONObject data, BranchError error) {
        if (error == null) {
            try {
                // If the link data has no PromoCode, getString throws, deepLinkData keeps its
                // earlier value and only the stack trace is printed.
                activity.deepLinkData = data.getString("PromoCode");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String msg = error == null ? data.toString() : error.getMessage();
        Log.i(error == null ? "BRANCH SDK JSON" : "BRANCH SDK Error", msg);
    }
}
