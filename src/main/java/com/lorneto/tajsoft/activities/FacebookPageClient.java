package com.lorneto.tajsoft.activities;

import android.graphics.Bitmap;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorneto.tajsoft.R;

/**
 * Page client of the comments screen. A page whose URL asks for a reload closes the popup and
 * reloads the comments 600 ms later, through CommentsReloadTask.
 */
class FacebookPageClient extends WebViewClient {
    // Comments screen, reached by CommentsReloadTask
    final activityFacebookComments activity;

    FacebookPageClient(activityFacebookComments activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.setToolbarText(activity.getString(R.string.loading_data));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.showLoading(false);
        activity.setToolbarText(activity.getString(R.string.app_name));
        if (url.contains("/plugins/close_popup.php?reload")) {
            new Handler().postDelayed(new CommentsReloadTask(this), 600);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every link loads inside this web view.
        return false;
    }
}
