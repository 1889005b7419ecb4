package com.pelverio.hutao.android.label;

/**
 * Receives a short tap inside ImageLabelView's image, in view coordinates.
 */
public interface OnTouchPicListener {

    void onPicTouched(int x, int y);
}
