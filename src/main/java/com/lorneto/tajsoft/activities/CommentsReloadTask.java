package com.lorneto.tajsoft.activities;

class CommentsReloadTask implements Runnable {
    final com.lorneto.tajsoft.activities.FacebookPageClient host;

    CommentsReloadTask(com.lorneto.tajsoft.activities.FacebookPageClient host) {
        this.host = host;
    }


    @Override
    public void run() {
        host.activity.webFrame.removeView(host.activity.popupWebView);
        host.activity.setupWebView();
    }
}
