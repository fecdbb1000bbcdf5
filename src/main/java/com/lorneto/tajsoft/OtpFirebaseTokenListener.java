package com.lorneto.tajsoft;

import com.google.firebase.iid.InstanceIdResult;

/**
 * Success listener: closes the loading dialog, then passes the value of instanceIdResult.getToken() to
 * submitOtp.
 */
class OtpFirebaseTokenListener implements com.google.android.gms.tasks.OnSuccessListener<InstanceIdResult>
{
    final activityOtpVerification verificationActivity;

    OtpFirebaseTokenListener(activityOtpVerification verificationActivity) { this.verificationActivity = verificationActivity; }

    @Override
    public void onSuccess(InstanceIdResult instanceIdResult)
    {
        // Close loading dialog if open
        if (verificationActivity.loadingDialog.isAdded())
        {
            // Dismiss failures are only logged so submitOtp still runs.
            try { verificationActivity.loadingDialog.dismiss(); }
            catch (Exception ex) { ex.printStackTrace(); }
        }
        // Get InstanceId result
        verificationActivity.submitOtp(instanceIdResult.getToken());
    }
}
