/*
 * Supplies the chat list with custom rows for text messages that the shared checker classifies as
 * share, click, link or retry messages. getCustomChatRow builds the row view and
 * getCustomChatRowType gives the matching view-type number. Both test the four kinds in the same
 * order, so a message matching several kinds is handled as the first one that matches. Other
 * messages get null and type 0, which leaves them to the default rows. Each row receives the
 * fragment's activity, username, userhead and chatType as they are when the row is created.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.widget.BaseAdapter;

import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.Direct;
import com.easemob.chat.EMMessage.Type;
import com.easemob.easeui.widget.chatrow.EaseChatRow;
import com.easemob.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.pelverio.hutao.android.listener.ChatRowTypeChecker;
import com.pelverio.hutao.android.listener.ClickHandler;
import com.pelverio.hutao.android.listener.LinkChatRow;
import com.pelverio.hutao.android.listener.RetryHandler;
import com.pelverio.hutao.android.listener.ShareChatRow;

final class ChatCustomerRowProvider implements EaseCustomChatRowProvider {

    final ChatCustomerFragment fragment;

    ChatCustomerRowProvider(ChatCustomerFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
        if (message.getType() == Type.TXT) {
            if (ChatRowTypeChecker.getInstance().isShare(message)) {
                return new ShareChatRow(fragment.getActivity(), message, position, adapter, fragment.username, fragment.userhead, fragment.chatType);
            } else if (ChatRowTypeChecker.getInstance().isClick(message)) {
                return new ClickHandler(fragment.getActivity(), message, position, adapter, fragment.username, fragment.userhead, fragment.chatType);
            } else if (ChatRowTypeChecker.getInstance().isLink(message)) {
                return new LinkChatRow(fragment.getActivity(), message, position, adapter, fragment.username, fragment.userhead, fragment.chatType);
            } else if (ChatRowTypeChecker.getInstance().isRetry(message)) {
                return new RetryHandler(fragment.getActivity(), message, position, adapter, fragment.username, fragment.userhead, fragment.chatType);
            }
        }
        return null;
    }

    @Override
    public int getCustomChatRowType(EMMessage message) {
        if (message.getType() == Type.TXT) {
            if (ChatRowTypeChecker.getInstance().isShare(message)) {
                // Numbering is link 1/2, share 3/4, click 5/6 and retry 7/8, with sent messages
                // odd and received ones even; for example a received share message gives 4.
                return message.direct == Direct.RECEIVE ? 4 : 3;
            } else if (ChatRowTypeChecker.getInstance().isClick(message)) {
                return message.direct == Direct.RECEIVE ? 6 : 5;
            } else if (ChatRowTypeChecker.getInstance().isLink(message)) {
                return message.direct == Direct.RECEIVE ? 2 : 1;
            } else if (ChatRowTypeChecker.getInstance().isRetry(message)) {
                return message.direct == Direct.RECEIVE ? 8 : 7;
            }
        }

        return 0;
    }

    /**
     * This matches the eight non-zero values getCustomChatRowType can return, so a new kind of row
     * needs two more types here.
     */
    @Override
    public int getCustomChatRowTypeCount() {
        // 四种自定义消息，每种分接收方和发送方
        return 8;
    }

}
