package com.pelverio.hutao.android.listener;

import android.app.Activity;
import android.widget.BaseAdapter;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

/**
 * Row for a message whose send failed; a click on the text sends it again.
 */
public class RetryHandler extends ChatRowBase {

	public RetryHandler(Activity activity, EMMessage message, int position, BaseAdapter adapter,
			String username, String userhead, int chatType) {
		super(activity, message, position, adapter, username, userhead, chatType);
	}

	@Override
	protected void onSetUpView() {
		super.onSetUpView();
		contentView.setOnClickListener(new RetryClickListener(this));
	}

	void retry() {
		EMChatManager.getInstance().sendMessage(message, new SendMessageCallback(this));
	}
}
