/*
 * Sends the typed chat text to the joined room as a text message, also passes it to
 * broadcastDanmu, then clears the input.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMMessage;

class TopicChatSendClickListener implements View.OnClickListener {
    private final TopicChatFragment fragment;

    TopicChatSendClickListener(TopicChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored unless the chat SDK session is logged in.
        if (!EMChat.getInstance().isLoggedIn())
            return;

        String address = fragment.inputEditText.getText().toString().trim();
        // Input that is only whitespace trims to empty and is skipped, as is a missing room id.
        if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(fragment.chatRoomId)) {
            EMMessage message = EMMessage.createTxtSendMessage(address, fragment.chatRoomId);
            fragment.sendMessage2(message);
            fragment.broadcastDanmu(address);
            fragment.inputEditText.setText("");
        }
    }

}
