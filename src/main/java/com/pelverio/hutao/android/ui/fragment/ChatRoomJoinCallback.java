/*
 * Receives the result of a chat-room join request. On success it hands the room to the UI thread
 * for setup, and on error it shows a toast and closes the activity.
 */
package com.pelverio.hutao.android.ui.fragment;

import com.base.platform.util.ToastUtils;
import com.easemob.EMValueCallBack;
import com.easemob.chat.EMChatRoom;

class ChatRoomJoinCallback implements EMValueCallBack {
    final TopicChatFragment fragment;

    ChatRoomJoinCallback(TopicChatFragment fragment) {
        this.fragment = fragment;
    }

    public void handleRoomJoined(EMChatRoom room) {
        if (this.fragment.getActivity() == null) {
            return;
        }
        // Setup is posted to the UI thread so the fragment's views are changed there. A detached
        // fragment, whose activity is null, skips it.
        this.fragment.getActivity().runOnUiThread(new ChatRoomJoinRunnable(this, room));
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.show2("加入聊天室失败");
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }

    @Override
    public void onSuccess(Object value) {
        handleRoomJoined((EMChatRoom) value);
    }
}
