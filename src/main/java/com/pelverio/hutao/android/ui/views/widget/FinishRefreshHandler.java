/*
 * Handler that ignores the message contents, sets the PullToRefreshLayout to state 5 and then
 * calls resetView on it.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.os.Handler;
import android.os.Message;

class FinishRefreshHandler extends Handler {
	/** 用于访问外部类的字段 */
	final PullToRefreshLayout layout;

	FinishRefreshHandler(PullToRefreshLayout layout) {
		this.layout = layout;
	}

	public void handleMessage(Message msg) {
		layout.setState(5);
		layout.resetView();
	}
};
