/*
 * For each captured picture, starts a PhotoSaveTask with the bytes, then restarts the preview,
 * which Android stops after takePicture.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.hardware.Camera;

class PictureTakenCallback implements Camera.PictureCallback {
    final PhotoActivity activity;

    PictureTakenCallback(PhotoActivity photoActivity) {
        this.activity = photoActivity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        new PhotoSaveTask(this.activity, data).execute(new Void[0]);
        camera.startPreview();
    }
}
