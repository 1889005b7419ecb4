/*
 * Pair of callbacks bracketing a swipe, each given the list position.
 */
package com.belnofen.nine.pay.plug.view.swipemenulistview;

public interface OnSwipeListener {

    void onSwipeStart(int position);

    void onSwipeEnd(int position);
}
