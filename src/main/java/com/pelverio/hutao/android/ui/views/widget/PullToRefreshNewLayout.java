package com.pelverio.hutao.android.ui.views.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下拉刷新, 上拉加载更多; 回调 PullNewLayoutListener
 */
public class PullToRefreshNewLayout extends PullLayoutBase {

	NewLayoutTimer scrollTimer = new NewLayoutTimer(this);
	private PullNewLayoutListener listener;

	public PullToRefreshNewLayout(Context context) {
		super(context);
	}

	public PullToRefreshNewLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(PullNewLayoutListener listener) {
		this.listener = listener;
	}

	@Override
	void onRefreshStart() {
		if (listener != null) {
			listener.onPullDown(this);
		}
	}

	@Override
	void onLoadStart() {
		if (listener != null) {
			listener.onPullUp(this);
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
		postDelayed(refresh ? new NewLayoutRefreshRunnable(this) : new NewLayoutLoadRunnable(this), 1000);
	}
}
