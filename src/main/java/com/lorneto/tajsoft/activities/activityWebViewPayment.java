/*
 * Shows a payment page in a WebView inside a frame, with a toolbar progress display. onCreate
 * needs a non-empty webUrl extra; without one it sets RESULT_CANCELED and finishes. With a URL it
 * calls configureWebView, which installs PaymentWebViewClient and PaymentChromeClient, turns on
 * JavaScript, DOM storage, multiple windows and cookies, and loads the URL. When a page opens a
 * new window, a popup WebView is stacked over the main one in webViewFrame; PaymentReloadTask
 * removes it before reconfiguring and reloading.
 */
package com.lorneto.tajsoft.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.lorneto.tajsoft.R;

public class activityWebViewPayment extends BaseActivity {
    static String TAG = "activityWebViewPayment";

    private WebView webView;

    FrameLayout webViewFrame;

    private ProgressBar progressBar;

    private ProgressBar pageLoadingBar;

    /**
     * Follows the progress bar's visibility and is set only by setProgressVisible.
     */
    boolean isLoading;

    private String url = "";
    WebView popupWebView;

    void setProgressVisible(boolean visible) {
        this.isLoading = visible;
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Asks for the options menu to be rebuilt after each change in loading state.
        invalidateOptionsMenu();
    }

    final void configureWebView() {
        webView.setWebViewClient(new PaymentWebViewClient(this));
        webView.setWebChromeClient(new PaymentChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);

        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        CookieManager.getInstance().setAcceptCookie(true);
        // Both settings exist only from API 21 on: mixed HTTP content is never loaded, and
        // third-party cookies are accepted for this WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // url must be set before this call; onCreate assigns it first, and PaymentReloadTask
        // reuses it when it reloads.
        webView.loadUrl(url);
        webView.setMinimumHeight(200);
    }

    class PaymentChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Below 100, the page bar and toolbar show the percentage, so 42 gives the loading
            // text followed by 42%; at 100 the bar hides and the text loses the number.
            if (newProgress != 100) {
                if (pageLoadingBar.getVisibility() != View.VISIBLE) {
                    pageLoadingBar.setVisibility(View.VISIBLE);
                }
                pageLoadingBar.setProgress(newProgress);
                setToolbarText(String.format("%s %d%%", getString(R.string.loading_data), newProgress));
                setProgressVisible(true);
            } else {
                pageLoadingBar.setVisibility(View.GONE);
                setToolbarText(getString(R.string.loading_data));
                setProgressVisible(false);
            }
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            Log.i(TAG, "onConsoleMessage: " + consoleMessage.message());
            // Returning true marks each console message as handled once it is logged.
            return true;
        }

        @SuppressLint("JavascriptInterface")
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // The popup uses the application context and shares this chrome client, so its
            // progress drives the same bars and toolbar text.
            popupWebView = new WebView(getApplicationContext());
            popupWebView.setVerticalScrollBarEnabled(false);
            popupWebView.setHorizontalScrollBarEnabled(false);
            popupWebView.setWebViewClient(new PaymentWebViewClient(activityWebViewPayment.this));
            popupWebView.setWebChromeClient(this);

            popupWebView.getSettings().setJavaScriptEnabled(true);
            popupWebView.getSettings().setDomStorageEnabled(true);
            popupWebView.getSettings().setSupportZoom(false);
            popupWebView.getSettings().setBuiltInZoomControls(false);

            popupWebView.getSettings().setSupportMultipleWindows(true);

            popupWebView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Added last to the frame, so it is drawn above the main WebView.
            webViewFrame.addView(popupWebView);

            ((WebView.WebViewTransport) resultMsg.obj).setWebView(popupWebView);
            // Passing the popup through the WebViewTransport and sending the message loads the new
            // window into it; returning true reports that the window was created.
            resultMsg.sendToTarget();

            return true;
        }

        @Override
        public void onCloseWindow(WebView window) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initToolbarNoHome(R.string.app_name);

        webView = findViewById(R.id.commentsView);
        webViewFrame = findViewById(R.id.webview_frame);
        progressBar = findViewById(R.id.progressBar);
        pageLoadingBar = findViewById(R.id.prgLoadingPage);
        pageLoadingBar.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);


        url = getIntent().getStringExtra("webUrl");
        // A missing or empty URL ends the screen with RESULT_CANCELED before any WebView setup.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(getApplicationContext(), "The web url shouldn't be empty", Toast.LENGTH_LONG).show();
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        setProgressVisible(true);
        configureWebView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items, so the menu stays empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button acts as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
