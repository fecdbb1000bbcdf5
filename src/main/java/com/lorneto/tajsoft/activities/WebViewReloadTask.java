package com.lorneto.tajsoft.activities;

class WebViewReloadTask implements Runnable {
    final com.lorneto.tajsoft.activities.WebViewPageClient host;

    WebViewReloadTask(com.lorneto.tajsoft.activities.WebViewPageClient host) {
        this.host = host;
    }


    @Override
    public void run() {
        host.activity.webFrame.removeView(host.activity.popupWebView);
        host.activity.setupWebView();
    }
}
