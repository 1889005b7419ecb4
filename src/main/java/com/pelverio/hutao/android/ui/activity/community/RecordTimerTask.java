package com.pelverio.hutao.android.ui.activity.community;

class RecordTimerTask implements Runnable {
    final PhotoActivity activity;

    RecordTimerTask(PhotoActivity photoActivity) {
        this.activity = photoActivity;
    }

    @Override
    public void run() {
        // The task re-posts itself every 1000 ms while recording is true; once recording is false
        // the chain stops.
        if (this.activity.recording) {
            this.activity.timerHandler.postDelayed(this, 1000);
            this.activity.seconds++;
            this.activity.progressBar.setProgress(this.activity.seconds);
            // The bar gets the count before it wraps. At 20 the bar shows 20, and 20 % 60 stays
            // 20, so the check below calls stopRecording while the text still shows 00:00:20
            // through padTwoDigits.
            this.activity.seconds = this.activity.seconds % 60;
            // Recording stops once it reaches 20 seconds.
            if (this.activity.seconds >= 20) {
                this.activity.stopRecording();
            }
            this.activity.timerText.setText(this.activity.padTwoDigits(this.activity.hours) + ":" + this.activity.padTwoDigits(this.activity.minutes) + ":" + this.activity.padTwoDigits(this.activity.seconds));
        }
    }
}
