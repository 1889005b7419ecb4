// Stands in for EaseUI's EaseChatFragment (com.easemob.easeui.ui), which is not served: a message list with a text input.
package com.easemob.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.widget.EaseChatMessageList;
import com.easemob.easeui.widget.chatrow.EaseCustomChatRowProvider;

/**
 * Chat with the user in the argument "userId" (argument "chatType": 1 single, the default, 2
 * group, 3 chat room). Text typed and sent goes into the conversation and shows in the list.
 */
public class EaseChatFragment extends Fragment {
    protected String toChatUsername;
    protected int chatType;
    protected EMConversation conversation;
    protected EaseChatMessageList messageList;
    protected EditText inputView;
    protected Button sendButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        messageList = new EaseChatMessageList(getActivity());
        root.addView(messageList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputBar = new LinearLayout(getActivity());
        inputView = new EditText(getActivity());
        sendButton = new Button(getActivity());
        sendButton.setText("Send");
        inputBar.addView(inputView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(sendButton);
        root.addView(inputBar);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        toChatUsername = args.getString("userId");
        chatType = args.getInt("chatType", 1);
        conversation = EMChatManager.getInstance().getConversation(toChatUsername);
        conversation.markAllMessagesAsRead();
        messageList.init(toChatUsername, chatType, onSetCustomChatRowProvider());
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputView.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    sendTextMessage(text);
                    inputView.setText("");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            messageList.refresh();
        }
    }

    /** Rows of the subclass's own for some messages; none here. */
    protected EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return null;
    }

    protected void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == 3) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        EMChatManager.getInstance().sendMessage(message, null);
        messageList.refreshSelectLast();
    }

    public void onBackPressed() {
        getActivity().finish();
    }
}
