/*
 * Keeps link navigation inside the detail WebView of ProduceDetailHKActivity by loading each
 * clicked URL into the same view and returning true.
 */
package com.pelverio.hutao.android.ui.activity.produce;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class HKDetailWebViewClient extends WebViewClient {
	final ProduceDetailHKActivity activity;
	HKDetailWebViewClient(ProduceDetailHKActivity activity){
		this.activity = activity;
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
