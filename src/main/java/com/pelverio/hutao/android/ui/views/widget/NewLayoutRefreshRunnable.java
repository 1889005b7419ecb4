/*
 * Runnable that sets the PullToRefreshNewLayout to state 5 and then resets its view; its body
 * matches NewLayoutLoadRunnable.
 */
package com.pelverio.hutao.android.ui.views.widget;

class NewLayoutRefreshRunnable implements Runnable {
	/** 用于访问外部类的字段 */
	final PullToRefreshNewLayout layout;

	NewLayoutRefreshRunnable(PullToRefreshNewLayout layout) {
		this.layout = layout;
	}

	public void run() {
		layout.setState(5);
		layout.resetView();
	}
}
