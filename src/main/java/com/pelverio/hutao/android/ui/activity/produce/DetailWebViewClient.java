/*
 * Keeps link navigation inside the product detail WebView by loading each clicked URL into the
 * same view and returning true.
 */
package com.pelverio.hutao.android.ui.activity.produce;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class DetailWebViewClient extends WebViewClient {
	final ProduceDetailActivity activity;
	DetailWebViewClient(ProduceDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
