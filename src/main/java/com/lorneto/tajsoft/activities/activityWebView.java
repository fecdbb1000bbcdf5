/*
 * Hosts a WebView that loads the URL from the webUrl extra, or finishes at once with a toast when
 * that extra is empty. Load progress from the chrome client drives a determinate page bar, the
 * toolbar text and, through showLoading, an indeterminate loading bar. Pages may open extra
 * windows: each gets a new WebView stacked on top inside the frame and handed back to the page's
 * request.
 */
package com.lorneto.tajsoft.activities;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.lorneto.tajsoft.R;

public class activityWebView extends BaseActivity {
    static String TAG = "activityWebView";
    private WebView webView;
    FrameLayout webFrame;
    private ProgressBar loadingBar,pageLoadingBar;
    boolean loading;
    WebView popupWebView;

    /**
     * Keeps the loading flag and the bar in step, and invalidates the options menu so that it is
     * rebuilt with the new state.
     */
    void showLoading(boolean is) {
        loading = is;
        loadingBar.setVisibility(is ? View.VISIBLE : View.GONE);
        invalidateOptionsMenu();
    }

    private String url = "";

    /**
     * Must run after url is set in onCreate, since it ends by loading that URL.
     */
    final void setupWebView() {

        webView.setWebViewClient(new WebViewPageClient(this));
        webView.setWebChromeClient(new WebViewChromeClient());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // These two flags let page script open windows, which arrive at onCreateWindow below.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);

        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        CookieManager.getInstance().setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // An HTTPS page will not load HTTP subresources, and third-party cookies are accepted
            // for this view.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView,true);
        }
        webView.loadUrl(url);
        webView.setMinimumHeight(200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initToolbarNoHome(R.string.app_name);
        webView = findViewById(R.id.commentsView);
        webFrame = findViewById(R.id.webview_frame);
        loadingBar = findViewById(R.id.progressBar);
        pageLoadingBar = findViewById(R.id.prgLoadingPage);

        pageLoadingBar.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.VISIBLE);
        url = getIntent().getStringExtra("webUrl");
        // An empty or missing extra ends the activity before setupWebView runs, so nothing loads.
        if(TextUtils.isEmpty(url)){
            Toast.makeText(getApplicationContext(),"The web url shouldn't be empty",Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        showLoading(true);
        setupWebView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true with nothing inflated, so the menu stays empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    class WebViewChromeClient extends WebChromeClient {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Returning true marks the message as handled, so it is only logged here under TAG.
            Log.i(TAG, "onConsoleMessage: "+consoleMessage.message());
            return true;
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // The popup fills the frame above the main view and shares this chrome client, so its
            // own progress and nested windows take the same path.
            popupWebView = new WebView(getApplicationContext());
            popupWebView.setVerticalScrollBarEnabled(false);
            popupWebView.setHorizontalScrollBarEnabled(false);
            popupWebView.setWebViewClient(new WebViewPageClient(activityWebView.this));
            popupWebView.setWebChromeClient(this);
            popupWebView.getSettings().setJavaScriptEnabled(true);
            popupWebView.getSettings().setDomStorageEnabled(true);

            popupWebView.getSettings().setSupportZoom(false);
            popupWebView.getSettings().setBuiltInZoomControls(false);

            popupWebView.getSettings().setSupportMultipleWindows(true);
            popupWebView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            webFrame.addView(popupWebView);

            ((WebView.WebViewTransport) resultMsg.obj).setWebView(popupWebView);

            // Handing the new view to the transport and sending the message completes the window
            // creation, and returning true tells WebView that a window was made.
            resultMsg.sendToTarget();
            return true;
        }


        @Override
        public void onCloseWindow(WebView window) {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the page bar hides and showLoading(false) runs. Below that, the bar shows the
            // value and the toolbar reads the loading text followed by the percentage, e.g. 42%
            // for a progress of 42.
            if (newProgress == 100) {
                pageLoadingBar.setVisibility(View.GONE);
                setToolbarText(getString(R.string.loading_data));
                showLoading(false);

            } else {
                if (pageLoadingBar.getVisibility() != View.VISIBLE)
                    pageLoadingBar.setVisibility(View.VISIBLE);
                pageLoadingBar.setProgress(newProgress);
                setToolbarText(String.format("%s %d%%", getString(R.string.loading_data), newProgress));
                showLoading(true);
            }

        }



    }
}
