/*
 * Drives the count-down off the UI thread. While the button is clickable and time remains, it
 * sleeps one second and posts tick message 1. When the loop ends it posts reset message 0.
 */
package com.pelverio.hutao.android.ui.views.widget;

import com.base.platform.util.Logger;

class CountDownThread extends Thread {
	final CountDownTimeButton button;

	CountDownThread(CountDownTimeButton button) {
		super();
		this.button = button;
	}

	@Override
	public void run() {
		super.run();

		Logger.logError(button.clickable + "开始了" + button.totalCycle);
		// totalCycle is decremented only by the handler, so the loop sees the new value only after
		// each tick has been processed.
		while (button.clickable && button.totalCycle > 0) {
			try {
				Thread.sleep(1000);
			} catch (Exception e) {
				Logger.error(e.getLocalizedMessage(), e);
			}
			button.countDownTask.sendEmptyMessage(1);
		}
		Logger.logError(button.clickable + "结束了" + button.totalCycle);

		button.countDownTask.sendEmptyMessage(0);
	}

}
