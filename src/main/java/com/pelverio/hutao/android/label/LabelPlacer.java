/*
 * Runnable posted by LabelBubbleView; it positions the view with its dot on touchPoint, then shows
 * it.
 */
package com.pelverio.hutao.android.label;

class LabelPlacer implements Runnable {

    final LabelBubbleView view;
    LabelPlacer(LabelBubbleView view) {
        this.view = view;
    }
    public void run() {
        int x = view.touchPoint.x-view.offset.x;
        int y = view.touchPoint.y-view.offset.y;

        view.updatePosition(x,y);
        view.setVisibility(android.view.View.VISIBLE);
    }

}
