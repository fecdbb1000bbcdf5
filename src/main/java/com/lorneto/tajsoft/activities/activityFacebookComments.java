package com.lorneto.tajsoft.activities;

import android.os.Bundle;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.connections.ApiClient;

/**
 * Shows a post's comment thread in a web view. The launching intent carries the thread key as
 * "url", e.g. "post-42". Pages opened in a new window go into popupWebView over the main one.
 */
public class activityFacebookComments extends BaseActivity {

    private WebView webView;

    FrameLayout webFrame;

    WebView popupWebView;

    private ProgressBar loadingBar, pageLoadingBar;

    private String url = "";

    void showLoading(boolean is) {
        loadingBar.setVisibility(is ? View.VISIBLE : View.GONE);
    }

    /**
     * Also called by CommentsReloadTask after a popup asks for a reload; the page then loads again
     * from the start.
     */
    final void setupWebView() {
        webView.setWebViewClient(new FacebookPageClient(this));
        webView.setWebChromeClient(new CommentsChromeClient());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.loadUrl(url);
        webView.setMinimumHeight(200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The web view layout already holds the comments view, its frame and both progress bars.
        setContentView(R.layout.activity_webview);
        initToolbarNoHome(R.string.app_name);
        webView = findViewById(R.id.commentsView);
        webFrame = findViewById(R.id.webview_frame);
        loadingBar = findViewById(R.id.progressBar);
        pageLoadingBar = findViewById(R.id.prgLoadingPage);

        // Kept simple: the comments page lives on the backend host, under "comments/" plus the
        // thread key, e.g. https://app-backend.example/comments/post-42.
        url = ApiClient.getBaseUrl() + "comments/" + getIntent().getStringExtra("url");
        showLoading(true);
        setupWebView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    class CommentsChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                pageLoadingBar.setVisibility(View.GONE);
            } else {
                pageLoadingBar.setVisibility(View.VISIBLE);
                pageLoadingBar.setProgress(newProgress);
            }
        }

        /**
         * A login or reply window opens as popupWebView on top of the comments; CommentsReloadTask
         * removes it again.
         */
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            popupWebView = new WebView(getApplicationContext());
            popupWebView.setWebViewClient(new FacebookPageClient(activityFacebookComments.this));
            popupWebView.setWebChromeClient(this);
            popupWebView.getSettings().setJavaScriptEnabled(true);
            popupWebView.getSettings().setDomStorageEnabled(true);
            popupWebView.getSettings().setSupportMultipleWindows(true);
            popupWebView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            webFrame.addView(popupWebView);

            ((WebView.WebViewTransport) resultMsg.obj).setWebView(popupWebView);
            resultMsg.sendToTarget();
            return true;
        }
    }
}
