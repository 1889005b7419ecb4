/*
 * Keeps the PhotoActivity's camera in step with the lifecycle of its preview surface. On creation
 * it opens the camera once, passes the holder to setupCamera and flags the preview as active. On
 * destruction it stops an active preview, releases the camera and clears camera, surfaceView,
 * surfaceHolder and mediaRecorder on the activity. surfaceChanged only records the newest holder.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.hardware.Camera;
import android.view.SurfaceHolder;

class CameraSurfaceCallback implements SurfaceHolder.Callback {
    final PhotoActivity activity;

    CameraSurfaceCallback(PhotoActivity photoActivity) {
        this.activity = photoActivity;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        this.activity.surfaceHolder = surfaceHolder;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The null check stops a repeated surfaceCreated from opening the camera again while one
        // is still held.
        if (this.activity.camera == null) {
            try {
                this.activity.camera = Camera.open();
                this.activity.setupCamera(surfaceHolder);
                this.activity.previewActive = true;
            } catch (Throwable e) {
                e.printStackTrace();
            }
            this.activity.surfaceHolder = surfaceHolder;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (this.activity.camera != null) {
            if (this.activity.previewActive) {
                this.activity.camera.stopPreview();
                this.activity.previewActive = false;
            }
            this.activity.camera.release();
            this.activity.camera = null;
        }
        this.activity.surfaceView = null;
        this.activity.surfaceHolder = null;
        this.activity.mediaRecorder = null;
    }
}
