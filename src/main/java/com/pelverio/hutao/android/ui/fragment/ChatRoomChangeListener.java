/*
 * Reacts to chat-room events for the room a topic chat fragment has joined, and closes its
 * activity when that room is destroyed or the current user is kicked from it. Events for any other
 * room are ignored, because the event's room id must equal the fragment's chatRoomId.
 */
package com.pelverio.hutao.android.ui.fragment;

import com.easemob.EMChatRoomChangeListener;
import com.easemob.chat.EMChatManager;

class ChatRoomChangeListener implements EMChatRoomChangeListener {
    private final TopicChatFragment fragment;

    ChatRoomChangeListener(TopicChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChatRoomDestroyed(String hxid, String roomName) {
        if (hxid.equals(fragment.chatRoomId)) {
            fragment.getActivity().finish();
        }
    }

    @Override
    public void onMemberExited(String hxid, String roomName, String member) {
    }

    @Override
    public void onMemberJoined(String hxid, String roomName) {
    }

    @Override
    public void onMemberKicked(String hxid, String roomName, String kickedName) {
        if (hxid.equals(fragment.chatRoomId)) {
            // Only a kick of the signed-in user matters. The room is left before the activity
            // finishes.
            if (EMChatManager.getInstance().getCurrentUser().equals(kickedName)) {
                EMChatManager.getInstance().leaveChatRoom(fragment.chatRoomId);
                fragment.getActivity().finish();
            }
        }

    }
}
