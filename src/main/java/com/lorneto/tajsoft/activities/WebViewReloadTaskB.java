package com.lorneto.tajsoft.activities;

class WebViewReloadTaskB implements Runnable {
    final com.lorneto.tajsoft.activities.WebViewPageClient host;

    WebViewReloadTaskB(com.lorneto.tajsoft.activities.WebViewPageClient host) {
        this.host = host;
    }


    @Override
    public void run() {
        host.activity.webFrame.removeView(host.activity.popupWebView);
        host.activity.setupWebView();
    }
}
