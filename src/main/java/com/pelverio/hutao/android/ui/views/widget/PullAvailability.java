/*
 * Lets the pulled content report, separately for each direction, whether a pull gesture may start
 * now.
 */
package com.pelverio.hutao.android.ui.views.widget;

public interface PullAvailability {
	/**
	 * 判断是否可以下啦，比如，scrollview类的控件，判断当前是否滚到顶部
	 */
	public boolean canPullDown();

	/**
	 * 判断是否可以上拉，比如，scrollview类的控件，判断当前是否滚到底部
	 */
	public boolean canPullUp();
}
