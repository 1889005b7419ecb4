package com.belnofen.nine.pay.plug.view;

/**
 * SlideCutListView的删除事件
 */
public interface RemoveListener {
	void onRemove(int position);
}
