/*
 * Scales ImageLabelView1's bitmap, then sets its edge and height from the scaled size, then
 * requests a redraw.
 */
package com.pelverio.hutao.android.label;

class LayoutImage1Runnable implements Runnable {

    final ImageLabelView1 view;

    LayoutImage1Runnable(ImageLabelView1 view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.scaleSourceBitmap();
        view.updateImageEdge();
        view.postInvalidate();
    }
}
