/*
 * Keeps the owning SwipeMenuLayout's flinging flag up to date, clearing it on every down event and
 * setting it for qualifying flings.
 */
package com.belnofen.nine.pay.plug.view.swipemenulistview;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    final SwipeMenuLayout layout;

    SwipeGestureListener(SwipeMenuLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        layout.flinging = false;
        // Returning true lets GestureDetector keep delivering the gesture's later events.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // velocityX is signed, so any leftward fling passes the velocity test whenever the
        // threshold is positive.
        if (Math.abs(e1.getX() - e2.getX()) > layout.swipeThreshold
                && velocityX < layout.flingVelocityThreshold)
            layout.flinging = true;
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
