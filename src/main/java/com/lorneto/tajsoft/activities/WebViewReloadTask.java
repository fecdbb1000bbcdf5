/*
 * Posted by WebViewPageClient 600 ms after a reload page finishes. It removes the popup view, then
 * calls setupWebView.
 */
package com.lorneto.tajsoft.activities;

class WebViewReloadTask implements Runnable {
    final WebViewPageClient host;

    WebViewReloadTask(WebViewPageClient host) {
        this.host = host;
    }


    @Override
    public void run() {
        host.activity.webFrame.removeView(host.activity.popupWebView);
        host.activity.setupWebView();
    }
}
