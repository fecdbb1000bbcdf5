/*
 * Runnable that removes the activity's popup WebView from its frame, then reconfigures the main
 * WebView, which loads the stored URL again.
 */
package com.lorneto.tajsoft.activities;

class PaymentReloadTask implements Runnable {
    final PaymentWebViewClient host;

    PaymentReloadTask(PaymentWebViewClient host) {
        this.host = host;
    }


    @Override
    public void run() {
        host.activity.webViewFrame.removeView(host.activity.popupWebView);
        host.activity.configureWebView();
    }
}
