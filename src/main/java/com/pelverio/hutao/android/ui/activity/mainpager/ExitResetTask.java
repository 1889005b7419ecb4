/*
 * Timer task that, once fired, clears MainPagerActivity's backPressed flag and sets the shared
 * static exitTipShown to true.
 */
package com.pelverio.hutao.android.ui.activity.mainpager;

import java.util.TimerTask;

class ExitResetTask extends TimerTask {
    final MainPagerActivity activity;

    ExitResetTask(MainPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressed = false;
        MainPagerActivity.exitTipShown = true;
    }
}
