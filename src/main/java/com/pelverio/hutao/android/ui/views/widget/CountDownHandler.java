/*
 * Updates the count-down button on the looper of the thread that created the handler. Message 1
 * takes one second off totalCycle, shows the remaining seconds (60 becomes "59秒") and keeps the
 * button disabled. Message 0 restores the full cycle, the original text and the enabled state.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.os.Handler;
import android.os.Message;

class CountDownHandler extends Handler {
	final CountDownTimeButton button;

	CountDownHandler(CountDownTimeButton button) {
		super();
		this.button = button;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		if (msg.what == 1) {

			button.totalCycle--;
			button.setWidth(button.buttonWidth);
			button.setHeight(button.buttonHeight);
			button.setText(button.totalCycle + "秒");
			button.setEnabled(false);
		}
		if (msg.what == 0) {

			button.totalCycle = button.cycle;
			button.setText(button.originalText);
			button.setEnabled(true);
		}
	}
}
