/*
 * Runs on the UI thread after a successful join and sets up the chat fragment: it registers the
 * room listener, loads the history, then builds the message list.
 */
package com.pelverio.hutao.android.ui.fragment;

import com.base.platform.util.ToastUtils;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatRoom;

class ChatRoomJoinRunnable implements Runnable {
    private final ChatRoomJoinCallback callback;
    private final EMChatRoom room;


    ChatRoomJoinRunnable(ChatRoomJoinCallback callback, EMChatRoom room) {
        this.callback = callback;
        this.room = room;
    }

    @Override
    public void run() {
        // The checks are repeated when this runs, since by then the fragment may be detached, its
        // activity may be finishing, or it may track a different room than the one joined.
        if (callback.fragment.getActivity() != null && !callback.fragment.getActivity().isFinishing() && callback.fragment.chatRoomId.equals(room.getId())) {
            EMChatManager.getInstance().getChatRoom(callback.fragment.chatRoomId);
            ToastUtils.show2("加入聊天室成功");
            callback.fragment.addRoomListener();
            callback.fragment.loadHistory();
            callback.fragment.initMessageList();
        }
    }
}
