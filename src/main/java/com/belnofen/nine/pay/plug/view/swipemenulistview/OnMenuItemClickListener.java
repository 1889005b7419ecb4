/*
 * Menu-button callback; a true result makes ListViewMenuAdapter skip onMenuClose.
 */
package com.belnofen.nine.pay.plug.view.swipemenulistview;

public interface OnMenuItemClickListener {

    boolean onMenuItemClick(int position, SwipeMenu menu, int index);
}
