/*
 * Runnable that puts the PullToRefreshLayout into state 5 and then calls resetView, in that order.
 */
package com.pelverio.hutao.android.ui.views.widget;

class FinishRefreshRunnable implements Runnable {
	/** 用于访问外部类的字段 */
	final PullToRefreshLayout layout;

	FinishRefreshRunnable(PullToRefreshLayout layout) {
		this.layout = layout;
	}

	public void run() {
		layout.setState(5);
		layout.resetView();
	}
}
