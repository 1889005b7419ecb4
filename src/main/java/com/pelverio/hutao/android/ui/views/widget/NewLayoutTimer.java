/*
 * Drives the NewLayoutScrollRunnable loop on one java.util.Timer: startTimer replaces any current
 * NewLayoutTimerTask with a new one, and cancelTask stops it.
 */
package com.pelverio.hutao.android.ui.views.widget;

import java.util.Timer;

class NewLayoutTimer {
	/** 用于访问外部类的字段 */
	final PullToRefreshNewLayout layout;
	private Timer timer;
	private NewLayoutTimerTask task;

	public NewLayoutTimer(PullToRefreshNewLayout layout) {
		this.layout = layout;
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
		// A new task is needed on each start because a cancelled TimerTask cannot be scheduled
		// again; the first run is immediate, then it repeats every delay milliseconds.
		this.task = new NewLayoutTimerTask(this);
		this.timer.schedule(this.task, 0L, delay);
	}
}
