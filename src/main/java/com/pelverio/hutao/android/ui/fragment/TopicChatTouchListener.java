/*
 * Hides the chat keyboard on any touch of the bound view and returns false, so the touch is not
 * consumed and the view still handles it.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

class TopicChatTouchListener implements View.OnTouchListener {

    private final TopicChatFragment fragment;

    TopicChatTouchListener(TopicChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.hideKeyboard();
        return false;
    }
}
