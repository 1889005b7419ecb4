/*
 * Schedules RefreshTimerTask on its own java.util.Timer, so each tick sends a blank message to the
 * Handler given at construction; startTimer replaces any running task and cancelTask stops it.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.os.Handler;

import java.util.Timer;

class PullRefreshTimer {
	/** 用于访问外部类的字段 */
	final PullToRefreshLayout layout;
	private Timer timer;
	private RefreshTimerTask task;
	private Handler handler;

	public PullRefreshTimer(PullToRefreshLayout layout, Handler paramHandler) {
		this.layout = layout;
		this.handler = paramHandler;
		this.timer = new Timer();
	}

	public void cancelTask() {
		if (this.task != null) {
			this.task.cancel();
			this.task = null;
		}
	}

	public void startTimer(long delay) {
		if (this.task != null) {
			this.task.cancel();
			this.task = null;
		}
		// A new task is needed on each start because a cancelled TimerTask cannot be rescheduled;
		// ticks begin at once and repeat every delay milliseconds.
		this.task = new RefreshTimerTask(this, this.handler);
		this.timer.schedule(this.task, 0L, delay);
	}
}
