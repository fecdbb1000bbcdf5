package com.lorneto.tajsoft.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorneto.tajsoft.R;

/**
 * Page client of activityWebViewPayment. A page whose URL asks for a reload closes the popup and
 * reloads the page 600 ms later, through PaymentReloadTask; "paymentDone" returns its timestamp
 * and reqid as the screen's result and closes the screen.
 */
class PaymentWebViewClient extends WebViewClient {
    // Enclosing activity, reached by PaymentReloadTask
    final activityWebViewPayment activity;

    PaymentWebViewClient(activityWebViewPayment activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e(activityWebViewPayment.TAG, "loading: " + url);
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.setToolbarText(activity.getString(R.string.loading_data));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.setProgressVisible(false);
        if (url.contains("/plugins/close_popup.php?reload")) {
            new Handler().postDelayed(new PaymentReloadTask(this), 600);
        } else if (url.contains("paymentDone")) {
            Intent myIntent = new Intent();
            myIntent.putExtra("timestamp", "" + Uri.parse(url).getQueryParameter("timestamp"));
            myIntent.putExtra("reqid", "" + Uri.parse(url).getQueryParameter("reqid"));
            activity.setResult(Activity.RESULT_OK, myIntent);
            activity.finish();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        activity.setProgressVisible(false);
    }
}
