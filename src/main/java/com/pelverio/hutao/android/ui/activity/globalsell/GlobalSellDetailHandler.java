/*
 * Scrolls the scroll view of GlobalSellDetailListActivity to the top after every message it
 * dispatches. The activity's only message is sent 500 ms after initView finds the views.
 */
package com.pelverio.hutao.android.ui.activity.globalsell;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class GlobalSellDetailHandler extends Handler {
    final GlobalSellDetailListActivity activity;

    GlobalSellDetailHandler(GlobalSellDetailListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        activity.scrollView.fullScroll(View.FOCUS_UP);
    }
}
