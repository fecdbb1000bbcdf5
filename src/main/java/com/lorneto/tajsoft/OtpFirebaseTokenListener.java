package com.lorneto.tajsoft;

import com.google.firebase.iid.a_2;

/**
 * Success listener: closes the loading dialog, then passes the value of instanceIdResult.a() to
 * submitOtp.
 */
class OtpFirebaseTokenListener implements c.c.a.c.f.e_2<a_2>
{
    final activityOtpVerification verificationActivity;

    OtpFirebaseTokenListener(activityOtpVerification verificationActivity) { this.verificationActivity = verificationActivity; }

    @Override
    public void a(a_2 instanceIdResult)
    {
        // Close loading dialog if open
        if (verificationActivity.loadingDialog.isAdded())
        {
            // Dismiss failures are only logged so submitOtp still runs.
            try { verificationActivity.loadingDialog.dismiss(); }
            catch (Exception ex) { ex.printStackTrace(); }
        }
        // Get InstanceId result
        verificationActivity.submitOtp(instanceIdResult.a());
    }
}
