/*
 * Handler that, after the normal dispatch of a message, smoothly scrolls its AutoScrollView to the
 * scrollY fixed at construction.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.os.Handler;
import android.os.Message;

public class ScrollMessageHandler extends Handler {
	AutoScrollView scrollView;

	int scrollY;

	public ScrollMessageHandler(AutoScrollView scrollView, int scrollY) {
		this.scrollView = scrollView;
		this.scrollY = scrollY;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		scrollView.smoothScrollTo(0, scrollY);
	}
}
