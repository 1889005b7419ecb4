/*
 * Each tick runs on the Timer thread and only posts a new NewLayoutScrollRunnable, so the layout
 * fields change on the UI thread.
 */
package com.pelverio.hutao.android.ui.views.widget;

import java.util.TimerTask;

class NewLayoutTimerTask extends TimerTask {
	/** 用于访问外部类的字段 */
	final NewLayoutTimer owner;

	public NewLayoutTimerTask(NewLayoutTimer owner) {
		this.owner = owner;
	}

	public void run() {
		this.owner.layout.contentView.post(new NewLayoutScrollRunnable(owner.layout));
	}
}
