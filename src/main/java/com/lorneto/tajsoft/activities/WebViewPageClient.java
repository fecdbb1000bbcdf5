package com.lorneto.tajsoft.activities;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorneto.tajsoft.R;

/**
 * Page client of activityWebView. A page whose URL asks for a reload closes the popup and
 * reloads the page 600 ms later, through WebViewReloadTask; "paymentDone" closes the screen.
 */
class WebViewPageClient extends WebViewClient {
    // Web view screen, reached by WebViewReloadTask
    final activityWebView activity;

    WebViewPageClient(activityWebView activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.showLoading(false);
        if (url.contains("/plugins/close_popup.php?reload")) {
            new Handler().postDelayed(new WebViewReloadTask(this), 600);
        }

        else if (url.contains("paymentDone")) {
            activity.finish();
        }

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.setToolbarText(activity.getString(R.string.loading_data));
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        activity.showLoading(false);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e(activityWebView.TAG,"loading: "+url);
        return false;
    }


}
