package com.pelverio.hutao.android.ui.views.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下拉刷新, 上拉加载更多; 回调 PullRefreshListener
 */
public class PullToRefreshLayout extends PullLayoutBase {

	PullRefreshTimer scrollTimer = new PullRefreshTimer(this, new PullRefreshHandler(this));
	private PullRefreshListener listener;

	public PullToRefreshLayout(Context context) {
		super(context);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(PullRefreshListener listener) {
		this.listener = listener;
	}

	public void setRefreshMode(boolean canRefresh, boolean canLoadMore) {
		setPullEnabled(canRefresh, canLoadMore);
	}

	@Override
	void onRefreshStart() {
		if (listener != null) {
			listener.onRefresh();
		}
	}

	@Override
	void onLoadStart() {
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	@Override
	void startSpringBack() {
		scrollTimer.startTimer(5);
	}

	@Override
	void stopSpringBack() {
		scrollTimer.cancelTask();
	}

	@Override
	void postFinish(boolean refresh) {
		if (refresh) {
			new FinishRefreshHandler(this).sendEmptyMessageDelayed(0, 1000);
		} else {
			postDelayed(new FinishRefreshRunnable(this), 1000);
		}
	}
}
