/*
 * Displays the bundled service terms text file in a WebView, set up entirely in onCreate on a
 * plain Activity rather than the app's base activity.
 */
package com.pelverio.hutao.android.ui.activity.other;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.pelverio.hutao.R;

/**
 * 该Activity显示服务条款内容。
 */
public class ServiceRuleWebViewActivity extends Activity {

	String serviceRuleUrl = "file:///android_asset/servicerule.txt";

	@Override
	protected void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_rule);

		WebView lServiceRuleView = (WebView) findViewById(R.id.web_view);
		// The asset is a .txt file, so the default encoding decides how its text is decoded;
		// JavaScript stays off.
		lServiceRuleView.getSettings().setDefaultTextEncodingName("UTF-8");
		lServiceRuleView.getSettings().setJavaScriptEnabled(false);
		lServiceRuleView.loadUrl(serviceRuleUrl);
	}

}
