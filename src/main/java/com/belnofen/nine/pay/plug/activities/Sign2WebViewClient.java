package com.belnofen.nine.pay.plug.activities;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps every link followed in Sign2UrlActivity's WebView inside that same view: it loads the URL
 * itself and returns true.
 */
class Sign2WebViewClient extends WebViewClient {
    final Sign2UrlActivity activity;

    Sign2WebViewClient(Sign2UrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
