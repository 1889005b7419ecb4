package com.pelverio.hutao.android.ui.views.widget;

/***
 * 刷新监听器
 */
public interface PullRefreshListener 
{
	/**
	 * 
	 * 加载更多
	 */
	void onLoadMore();
	/***
	 * 刷新
	 * 
	 */
	void onRefresh();
}
