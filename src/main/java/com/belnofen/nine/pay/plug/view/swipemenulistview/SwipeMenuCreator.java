package com.belnofen.nine.pay.plug.view.swipemenulistview;

/**
 * 为每一行建立侧滑菜单
 */
public interface SwipeMenuCreator {

    void createMenu(SwipeMenu menu);
}
