/*
 * Failure listener for a task on the OTP verification screen. It closes the loading dialog if it
 * is added, swallowing any exception from dismiss, and then always shows the exception message in
 * an error dialog. Unlike the Retrofit callbacks, it has no cancellation check.
 */
package com.lorneto.tajsoft;

import com.lorneto.tajsoft.util.DialogHelper;

class OtpFailureListener implements com.google.android.gms.tasks.OnFailureListener
{
    final activityOtpVerification verificationActivity;

    OtpFailureListener(activityOtpVerification verificationActivity) { this.verificationActivity = verificationActivity; }

    @Override
    public void onFailure(Exception e)
    {
        // Close loading dialog if open
        if (verificationActivity.loadingDialog.isAdded())
        {
            try { verificationActivity.loadingDialog.dismiss(); }
            catch (Exception ex) { ex.printStackTrace(); }
        }
        // show error message
        DialogHelper.showErrorDialog(verificationActivity, e.getMessage());
    }
}
