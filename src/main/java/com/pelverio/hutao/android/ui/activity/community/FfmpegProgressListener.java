/*
 * Forwards the result of the crop started by VideoCropThread to PhotoActivity through its
 * uiHandler; the String callback is ignored.
 */
package com.pelverio.hutao.android.ui.activity.community;

class FfmpegProgressListener implements org.ffmpeg.android.d {
    final VideoCropThread thread;

    FfmpegProgressListener(VideoCropThread videoCropThread) {
        this.thread = videoCropThread;
    }

    @Override
    public void a(int exitCode) {
        // 0 sends 546 and any other value sends 273, the two codes CropResultHandler acts on.
        if (exitCode != 0) {
            this.thread.activity.uiHandler.sendEmptyMessage(273);
        } else {
            this.thread.activity.uiHandler.sendEmptyMessage(546);
        }
    }

    @Override
    public void a(String str) {
    }
}
