/*
 * Touch interceptor for the filter popup; returning false passes every touch on to the popup's
 * normal handling, so outside touches can still dismiss it.
 */
package com.pelverio.hutao.android.ui.activity.search;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
    final SearchActivity activity;

    PopupTouchListener(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
