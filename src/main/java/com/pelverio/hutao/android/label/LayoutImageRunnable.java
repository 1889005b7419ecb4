/*
 * Scales ImageLabelView's bitmap first, since the edge is computed from the scaled size, then
 * requests a redraw.
 */
package com.pelverio.hutao.android.label;

class LayoutImageRunnable implements Runnable {

    final ImageLabelView view;

    LayoutImageRunnable(ImageLabelView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.scaleSourceBitmap();
        view.updateImageEdge();
        view.postInvalidate();
    }
}
