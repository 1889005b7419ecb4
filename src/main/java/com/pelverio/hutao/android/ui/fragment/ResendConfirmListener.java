/*
 * Receives the resend dialog's answer for one message and asks the topic chat fragment to resend
 * it only when the user confirmed; a cancel does nothing.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.os.Bundle;

import com.easemob.chat.EMMessage;
import com.easemob.easeui.widget.EaseAlertDialog.AlertDialogUser;

class ResendConfirmListener implements AlertDialogUser {

    final TopicChatMessageListener listener;
    final EMMessage message;

    ResendConfirmListener(TopicChatMessageListener listener, EMMessage message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void onResult(boolean confirmed, Bundle bundle) {
        // 重新发送消息
        if (confirmed) {
            listener.fragment.resendMessage(message);
        }
    }

}
