package com.pelverio.hutao.android.ui.activity.community;

import android.view.MotionEvent;
import android.view.View;

class MasterTouchListener implements View.OnTouchListener {
    private final MasterRankingActivity activity;

    MasterTouchListener(MasterRankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's return value becomes the view's consumed flag.
        return activity.gestureDetector.onTouchEvent(event);
    }
}
