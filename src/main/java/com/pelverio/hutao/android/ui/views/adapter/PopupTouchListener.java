/*
 * Touch interceptor for the comment options popup. It returns false for every event, so the
 * popup's own touch handling, including dismissal on an outside tap, still runs.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
    final CommentOptionsClickListener owner;

    PopupTouchListener(CommentOptionsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 不拦截触摸事件
        return false;
    }
}
