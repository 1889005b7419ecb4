/*
 * Centers one tab in the TabPageIndicator, then clears the indicator's pending-scroll reference so
 * it is not posted again.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.util.Log;
import android.view.View;

class ScrollToTabRunnable implements Runnable {
	final View tabView;
	final TabPageIndicator indicator;

	ScrollToTabRunnable(TabPageIndicator paramTabPageIndicator,
			View paramView) {
		this.indicator = paramTabPageIndicator;
		this.tabView = paramView;
	}

	public void run() {
		// The target is the left edge minus half the spare width: a tab at 300 that is 100 wide,
		// in a 400-wide strip, gives 300 - 150 = 150.
		int i = tabView.getLeft()
				- (indicator.getWidth() - tabView.getWidth())
				/ 2;
		Log.i("scrollPos = ", "" + i);
		indicator.smoothScrollTo(i, 0);
		indicator.scrollRunnable = null;
	}
}
