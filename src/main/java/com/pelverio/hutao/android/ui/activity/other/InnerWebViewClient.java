package com.pelverio.hutao.android.ui.activity.other;

import android.webkit.WebViewClient;

/**
 * Client of the web view screen. With a client set, links open inside the web view.
 */
class InnerWebViewClient extends WebViewClient {
    final WebViewActivity activity;

    InnerWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }
}
