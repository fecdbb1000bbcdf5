/*
 * Posted 600 ms after a reload page finishes. It removes the popup web view, then sets up and
 * reloads the comments page.
 */
package com.lorneto.tajsoft.activities;

class CommentsReloadTask implements Runnable {
    final FacebookPageClient host;

    CommentsReloadTask(FacebookPageClient host) {
        this.host = host;
    }


    @Override
    public void run() {
        host.activity.webFrame.removeView(host.activity.popupWebView);
        host.activity.setupWebView();
    }
}
