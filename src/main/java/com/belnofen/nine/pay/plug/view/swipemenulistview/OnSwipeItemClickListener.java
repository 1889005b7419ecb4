/*
 * Receives a tapped menu row, its menu and the button index.
 */
package com.belnofen.nine.pay.plug.view.swipemenulistview;

public interface OnSwipeItemClickListener {

    void onSwipeItemClick(final SwipeMenuItemView itemview, final SwipeMenu menu, final int index);

}
