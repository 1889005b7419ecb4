/*
 * Two callbacks marking where a swipe begins and ends, by position.
 */
package com.belnofen.nine.pay.plug.view.swipemenulistview;

public interface OnSwipeStateListener {

    void onSwipeStart(int position);

    void onSwipeEnd(int position);
}
