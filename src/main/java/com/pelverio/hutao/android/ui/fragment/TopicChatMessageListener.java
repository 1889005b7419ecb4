/*
 * Handles item events in the topic chat message list. A resend tap opens a confirmation dialog
 * whose answer goes to ResendConfirmListener, and a long press records the message on the
 * fragment. Avatar clicks are ignored and bubble clicks return false, leaving them unconsumed.
 */
package com.pelverio.hutao.android.ui.fragment;

import com.easemob.chat.EMMessage;
import com.easemob.easeui.widget.EaseAlertDialog;
import com.easemob.easeui.widget.EaseChatMessageList.MessageListItemClickListener;
import com.pelverio.hutao.R;

class TopicChatMessageListener implements MessageListItemClickListener {

    final TopicChatFragment fragment;

    TopicChatMessageListener(TopicChatFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onUserAvatarClick(String username) {
    }

    @Override
    public void onResendClick(final EMMessage message) {
        new EaseAlertDialog(fragment.getActivity(), R.string.resend, R.string.confirm_resend, null, new ResendConfirmListener(this, message), true).show();
    }

    @Override
    public void onBubbleLongClick(EMMessage message) {
        // Only stores the message, so fragment.message always holds the last long-pressed one for
        // code that acts on it later.
        fragment.message = message;
    }

    @Override
    public boolean onBubbleClick(EMMessage message) {
        return false;
    }

}
