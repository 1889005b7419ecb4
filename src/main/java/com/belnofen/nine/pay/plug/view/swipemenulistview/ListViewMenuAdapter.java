/*
 * Forwards menu building and menu-button clicks from SwipeBaseAdapter to the listeners stored on
 * its SwipeMenuListView, reading them at call time so later listener changes take effect.
 */
package com.belnofen.nine.pay.plug.view.swipemenulistview;

import android.content.Context;
import android.widget.ListAdapter;

class ListViewMenuAdapter extends SwipeBaseAdapter {

    final SwipeMenuListView listView;

    ListViewMenuAdapter(SwipeMenuListView listView, Context context, ListAdapter adapter) {
        super(context, adapter);
        this.listView = listView;
    }

    @Override
    public void createMenu(SwipeMenu menu) {
        if (listView.menuCreator != null)
            listView.menuCreator.createMenu(menu);
    }

    @Override
    public void handleItemClick(SwipeMenuItemView view, SwipeMenu menu, int index) {
        // A true return from the item listener skips onMenuClose; with no item listener, flag is
        // false and the close listener fires.
        boolean flag = listView.menuItemClickListener != null && listView.menuItemClickListener.onMenuItemClick(view.getPosition(), menu, index);
        if ((listView.menuCloseListener != null) && !flag)
            listView.menuCloseListener.onMenuClose();
    }
}
