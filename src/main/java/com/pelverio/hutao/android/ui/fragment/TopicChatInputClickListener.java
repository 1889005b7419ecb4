/*
 * Puts the chat bar into typing mode on a click: the send button is hidden, the input field
 * appears and takes focus, and the soft keyboard is toggled.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.view.View;

class TopicChatInputClickListener implements View.OnClickListener {

    private final TopicChatFragment fragment;

    TopicChatInputClickListener(TopicChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.sendButton.setVisibility(View.GONE);
        fragment.inputEditText.setVisibility(View.VISIBLE);
        fragment.inputEditText.requestFocus();
        // Show flags are 0, and hide flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
        fragment.inputMethodManager.toggleSoftInput(0, 2);
    }
}
