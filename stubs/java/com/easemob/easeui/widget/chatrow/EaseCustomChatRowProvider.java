// Stands in for EaseUI's EaseCustomChatRowProvider (com.easemob.easeui.widget.chatrow), which is not served.
package com.easemob.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.easemob.chat.EMMessage;

/** Supplies rows of its own for some messages: types 1..count, 0 for none. */
public interface EaseCustomChatRowProvider {
    int getCustomChatRowTypeCount();

    int getCustomChatRowType(EMMessage message);

    EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
