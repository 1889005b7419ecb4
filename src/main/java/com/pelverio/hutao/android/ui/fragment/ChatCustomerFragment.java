package com.pelverio.hutao.android.ui.fragment;

import android.os.Bundle;

import com.easemob.easeui.ui.EaseChatFragment;
import com.easemob.easeui.widget.chatrow.EaseCustomChatRowProvider;

/**
 * 客服聊天: the chat of CustomerHutaoActivity. The user's own name and head picture come in the
 * arguments "personUsername" and "PersonUserhead"; the custom rows come from
 * ChatCustomerRowProvider.
 */
public class ChatCustomerFragment extends EaseChatFragment {
    String username;
    String userhead;
    int chatType;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        username = args.getString("personUsername");
        userhead = args.getString("PersonUserhead");
        chatType = args.getInt("chatType", 1);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return new ChatCustomerRowProvider(this);
    }
}
