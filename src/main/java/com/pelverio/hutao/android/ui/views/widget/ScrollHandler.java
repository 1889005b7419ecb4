/*
 * Polls a scroll view's vertical offset. When the offset differs from the recorded value, the new
 * value is stored and another poll is queued, so polling continues until two reads match.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {

	 final MyScrollView scrollView;
	
	ScrollHandler(MyScrollView scrollView) {
		super();
		this.scrollView = scrollView;
	}

	@Override
	public void handleMessage(Message msg) {
		int scrollY = scrollView.getScrollY();
		// 此时的距离和记录下的距离不相等，在隔5毫秒给handler发送消息
		if (scrollView.scrollY != scrollY) {
			scrollView.scrollY = scrollY;
			scrollView.scrollHandler.sendMessageDelayed(scrollView.scrollHandler
					.obtainMessage(), 5);
		}
		// The listener is also called on the final poll, after the offset has stopped changing, so
		// it receives the resting position.
		if (scrollView.scrollListener != null) {
			scrollView.scrollListener.onScrollChanged(scrollY);
		}

	}

}
