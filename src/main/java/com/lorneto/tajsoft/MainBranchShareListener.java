/*
 * Reacts to the Branch share sheet on the main screen. Each channel the user picks and each
 * successfully generated link is logged to Crashlytics Answers as a share event tagged with the
 * current user's id and refer code. A generated link is also copied to the clipboard and confirmed
 * with a toast, while dialog launch and dismissal are ignored.
 */
package com.lorneto.tajsoft;

import android.util.Log;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ShareEvent;

import com.lorneto.tajsoft.util.AppUtils;
import com.lorneto.tajsoft.util.ClipboardUtils;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

class MainBranchShareListener implements Branch.BranchLinkShareListener {
    final activityMain activity;

    MainBranchShareListener(activityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onShareLinkDialogDismissed() {
    }

    @Override
    public void onShareLinkDialogLaunched() {
    }

    @Override
    public void onChannelSelected(String s) {
        // Reads MyApplication.currentUser directly rather than through getCurrentUser, so the user
        // must already be loaded when a channel is picked.
        Answers.getInstance().logShare(new ShareEvent()
                .putMethod(s)
                .putContentName("Share for points")
                .putContentType("refer_code")
                .putContentId("" + MyApplication.currentUser.getUserId())
                .putCustomAttribute("PromoCode", MyApplication.currentUser.getReferCode()));
    }

    @Override
    public void onLinkShareResponse(String sharedLink, String channel, BranchError error) {
        // When Branch reports an error, nothing is logged, copied or shown.
        if (error == null) {
            // This event always records its method as "Clipboard", whatever channel was passed in,
            // and adds the shared link itself as an attribute.
            Answers.getInstance().logShare(new ShareEvent()
                    .putMethod("Clipboard")
                    .putContentName("Share for points")
                    .putContentType("refer_code")
                    .putContentId("" + MyApplication.currentUser.getUserId())
                    .putCustomAttribute("PromoCode", MyApplication.currentUser.getReferCode())
                    .putCustomAttribute("ShareLink", sharedLink));
            Log.i("BRANCH SDK", "got my Branch link to share: " + sharedLink);
            // Use clipboard util to copy the link to clipboard

            ClipboardUtils.copyToClipboard(activity, sharedLink);
            AppUtils.showToast(activity, R.string.copied_to_clipboard);
        }
    }
}
