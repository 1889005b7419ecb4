package com.pelverio.hutao.android.label;

/**
 * Receives a short tap inside ImageLabelView1's image, in view coordinates.
 */
public interface OnTouchPic1Listener {

    void onPicTouched(int x, int y);
}
