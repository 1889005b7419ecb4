package com.pelverio.hutao.android.ui.views.widget;

/**
 * 定义某一个标签被重复触发响应后的回调接口
 * 
 * 应用场景：当前Tab的item被重复点击时调用该回调方法
 */
public interface TabReselectListener 
{
	/**
	 * 标签重复触发后调用的方法
	 * @param position 当前选中Tab对应的位置
	 */
	void onTabReselected(int position);
}
