package com.lorneto.tajsoft.activities;

class WebViewReloadTaskA implements Runnable {
    final com.lorneto.tajsoft.activities.FacebookPageClient host;

    WebViewReloadTaskA(com.lorneto.tajsoft.activities.FacebookPageClient host) {
        this.host = host;
    }


    @Override
    public void run() {
        host.activity.webFrame.removeView(host.activity.popupWebView);
        host.activity.setupWebView();
    }
}
