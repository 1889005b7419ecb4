/*
 * Loads the URL from the "url" intent extra into a progress web view whose client is an
 * InnerWebViewClient.
 */
package com.pelverio.hutao.android.ui.activity.other;

import com.base.view.view.ProgressWebView;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;

import java.io.Serializable;

/**
 * 该Activity显示网页内容。
 */
public class WebViewActivity extends BaseHutaoActivity {

	ProgressWebView webView;

	@Override
	public void onSuccess(Serializable response, int arg1, boolean arg2, Object arg3) {

	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_webview);

		webView = (ProgressWebView) findView(R.id.progress_web_view);
		webView.setWebViewClient(new InnerWebViewClient(this));
	}

	@Override
	protected void initData() {
		// Relies on webView having been assigned in initView before this runs.
		String url = getIntent().getStringExtra("url");
		webView.loadUrl(url);
	}

}
