/*
 * Shows one of three bundled HTML rule pages in a WebView, chosen by the integer "flag" extra,
 * under a matching title; the close button finishes the activity through RuleCloseListener.
 */
package com.pelverio.hutao.android.ui.activity.other;

import android.webkit.WebView;
import android.widget.TextView;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;

import java.io.Serializable;

/**
 * 规则说明
 */
public class RuleActivity extends BaseHutaoActivity {

	private int rulePage;
	String jfRulesUrl = "file:///android_asset/jfrules.html";
	String balanceRulesUrl = "file:///android_asset/balanceintroduce.html";
	String shareRulesUrl = "file:///android_asset/shareIntroduce.html";

	@Override
	public void onSuccess(Serializable response, int arg1, boolean arg2, Object arg3) {

	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_rule);

		findView(R.id.titlebutton_1).setOnClickListener(new RuleCloseListener(this));
		TextView lWebViewTitle = (TextView) findView(R.id.inside_title);
		WebView lRuleWebView = (WebView) findView(R.id.web_view);
		// The local pages load with UTF-8 as the default encoding and with JavaScript off.
		lRuleWebView.getSettings().setDefaultTextEncodingName("UTF-8");
		lRuleWebView.getSettings().setJavaScriptEnabled(false);
		// getExtras() must not be null, so the activity has to be started with extras; a missing
		// "flag" reads as 0, the points rules, and values other than 0, 1 or 2 load no page and
		// set no title.
		rulePage = getIntent().getExtras().getInt("flag");
		if (rulePage == 0) {
			lWebViewTitle.setText("积分规则说明");
			lRuleWebView.loadUrl(jfRulesUrl);
		} else if (rulePage == 1) {
			lWebViewTitle.setText("余额提现说明");
			lRuleWebView.loadUrl(balanceRulesUrl);
		} else if (rulePage == 2) {
			lWebViewTitle.setText("我的返利说明");
			lRuleWebView.loadUrl(shareRulesUrl);
		}
	}

	@Override
	protected void initData() {

	}
}
