/*
 * Keeps link navigation inside the web view fragment's WebView: each requested URL is printed to
 * standard error and loaded into the same view, and returning true marks the request as handled
 * here.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class FragmentWebViewClient extends WebViewClient {

    final WebViewFragment fragment;

    FragmentWebViewClient(WebViewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        System.err.println("url=" + url);
        view.loadUrl(url);
        return true;
    }
}
