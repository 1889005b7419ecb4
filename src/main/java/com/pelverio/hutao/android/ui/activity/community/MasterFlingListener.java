package com.pelverio.hutao.android.ui.activity.community;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class MasterFlingListener extends GestureDetector.SimpleOnGestureListener {
    private final MasterRankingActivity activity;

    MasterFlingListener(MasterRankingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Negative when the finger ends left of where it went down, e.g. x from 300 to 120 gives
        // -180.
        float x = e2.getX() - e1.getX();
        float y = e2.getY() - e1.getY();

        // A swipe to the left hides the guide image.
        if (x < 0) {
            activity.guideImage.setVisibility(View.GONE);
        }
        // Every fling is reported as handled, whatever its direction.
        return true;
    }
}
