/*
 * Copies each orientation reading into PhotoActivity.mode: degrees from 0 to 359, or
 * ORIENTATION_UNKNOWN (-1) when the device lies flat.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.content.Context;
import android.view.OrientationEventListener;

class PhotoOrientationListener extends OrientationEventListener {
    final PhotoActivity activity;

    PhotoOrientationListener(PhotoActivity photoActivity, Context context) {
        super(context);
        this.activity = photoActivity;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        this.activity.mode = orientation;
    }
}
