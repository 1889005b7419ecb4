/*
 * Each tick sends a blank Message to the held Handler, so the work runs on that Handler's Looper
 * thread rather than the Timer thread.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.os.Handler;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask {
	/** 用于访问外部类的字段 */
	final PullRefreshTimer owner;
	private Handler handler;

	public RefreshTimerTask(PullRefreshTimer owner, Handler handler) {
		this.owner = owner;
		this.handler = handler;
	}

	public void run() {
		this.handler.obtainMessage().sendToTarget();
	}
}
