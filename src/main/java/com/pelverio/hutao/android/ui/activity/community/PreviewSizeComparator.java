/*
 * Comparator over Camera.Size by pixel area, largest first. For example, 1920x1080 (2,073,600)
 * sorts before 1280x720 (921,600), while equal areas such as 640x480 and 480x640 compare as 0.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.hardware.Camera;

import java.util.Comparator;

class PreviewSizeComparator implements Comparator<Camera.Size> {
    final PhotoActivity activity;

    PreviewSizeComparator(PhotoActivity photoActivity) {
        this.activity = photoActivity;
    }

    // Orders sizes by area, largest first.
    public int compareSize(Camera.Size size, Camera.Size size2) {
        int i = size.width * size.height;
        int i2 = size2.width * size2.height;
        if (i2 < i) {
            return -1;
        }
        return i2 > i ? 1 : 0;
    }

    @Override
    public int compare(Camera.Size size, Camera.Size size2) {
        return compareSize(size, size2);
    }
}
