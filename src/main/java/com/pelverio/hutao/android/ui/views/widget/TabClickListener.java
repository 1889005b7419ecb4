/*
 * Click handler for TabPageIndicator tabs: it moves the ViewPager to the tapped tab's index and,
 * when that tab was already current, notifies the reselect listener.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final TabPageIndicator indicator;

	TabClickListener(TabPageIndicator paramTabPageIndicator) {
		this.indicator = paramTabPageIndicator;
	}

	public void onClick(View paramView) {
		// TabPageIndicator.addTab attaches this listener to TabTitleView instances, which is what
		// this cast expects.
		TabTitleView tabTitleView = (TabTitleView) paramView;
		// This is read before setCurrentItem, because afterwards both values would match and a
		// reselect could not be told apart from a switch.
		int beforeIndex = indicator.viewPager.getCurrentItem();
		int curIndex = tabTitleView.getIndex();
		indicator.viewPager.setCurrentItem(curIndex);
		if (beforeIndex == curIndex
				&& indicator.tabReselectListener != null)
			indicator.tabReselectListener.onTabReselected(curIndex);
	}
}
