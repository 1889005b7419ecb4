package com.pelverio.hutao.android.ui.views.widget;

/***
 * 刷新监听器
 */
public interface PullNewLayoutListener 
{
	/**
	 * 下拉刷新
	 * 
	 */
	void onPullDown(PullToRefreshNewLayout layout);

	/**
	 * 加载更多
	 */
	void onPullUp(PullToRefreshNewLayout layout);

}
