package com.pelverio.hutao.android.ui.activity.community;

/**
 * Runs the shares chosen on the modify screen, off the main thread: WeChat for the first box,
 * Weibo for the second.
 */
class NotesRefreshRunnable implements Runnable {
    final PhotoModifyActivity activity;

    NotesRefreshRunnable(PhotoModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.locationCheck.isChecked()) {
            activity.shareToWechat();
        }
        if (activity.peopleCheck.isChecked()) {
            activity.shareToWeibo();
        }
    }
}
