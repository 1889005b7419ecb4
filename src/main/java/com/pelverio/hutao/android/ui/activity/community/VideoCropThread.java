/*
 * Runs the video crop off the UI thread. It creates the storage directory if needed, points the
 * activity's lastFile at fileName inside it, then crops videoFile into lastFile with a
 * FfmpegProgressListener that reports back.
 */
package com.pelverio.hutao.android.ui.activity.community;

import com.pelverio.hutao.android.config.StoragePaths;

import java.io.File;

class VideoCropThread extends Thread {
    final PhotoActivity activity;
    final String fileName;

    VideoCropThread(PhotoActivity photoActivity, String str) {
        this.activity = photoActivity;
        this.fileName = str;
    }

    private void cropVideo() {
        File file = new File(StoragePaths.storageDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // lastFile is set before the crop starts, so CropResultHandler uploads the file at this
        // path.
        this.activity.lastFile = new File(StoragePaths.storageDir, this.fileName);
        // An exception here, including one from getCanonicalPath, is only printed; no code reaches
        // uiHandler from this path, so neither toast is shown.
        try {
            new org.ffmpeg.android.a_2(this.activity, new File(this.activity.getApplicationInfo().dataDir)).a(this.activity.videoFile.getCanonicalPath(), this.activity.lastFile.getCanonicalPath(), 320, 480, 0, 0, new FfmpegProgressListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        cropVideo();
    }
}
