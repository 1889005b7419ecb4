/*
 * Handler for QuickReservationActivity that scrolls the activity's ScrollView to the top after
 * normally dispatching any message. The message content is never read.
 */
package com.pelverio.hutao.android.ui.activity.mainpager;

import android.os.Handler;
import android.os.Message;
import android.widget.ScrollView;

class ScrollToTopHandler extends Handler {
    final QuickReservationActivity activity;

    ScrollToTopHandler(QuickReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        activity.scrollView.fullScroll(ScrollView.FOCUS_UP);
    }
}
