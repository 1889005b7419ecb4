package com.pelverio.hutao.android.ui.activity;

import android.os.Bundle;
import android.widget.ScrollView;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.Logger;
import com.base.platform.util2.StringUtils;
import com.base.view.activity.BaseActivity;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshLayout;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseHutaoActivity extends BaseActivity implements DataCallback {

	SmsReceiver smsReceiver;
	public String smsAction = "android.provider.Telephony.SMS_RECEIVED";

	@Override
	protected String resolveText(String text, int textRes) {
		text = StringUtils.isBlank(text) ? getStringRes(textRes) : "";
		return text;
	}

	@Override
	public void onRequestStart() {
	}

	/**
	 * 刷新或加载更多获得数据后调用
	 */
	protected void finishRefreshOrLoad(int result, PullToRefreshLayout refleshLayout, byte lastNews) {
		if (lastNews == 1) {
			refleshLayout.refreshFinish(result);
		} else if (lastNews == 2) {
			refleshLayout.loadMoreFinish(result);
		}
	}

	protected void scrollViewToTop(ScrollView scrollview) {
		ScrollToTopHandler handler = new ScrollToTopHandler(this, scrollview);
		handler.sendEmptyMessageDelayed(1, 500);
	}

	@Override
	public void onFailure(Exception ex) {
		Logger.error(ex.getMessage(), ex);
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		smsReceiver = new SmsReceiver(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getName());
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getName());
		MobclickAgent.onResume(this);
	}
}
