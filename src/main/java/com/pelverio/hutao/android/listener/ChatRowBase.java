package com.pelverio.hutao.android.listener;

import android.app.Activity;
import android.widget.BaseAdapter;

import com.easemob.chat.EMMessage;
import com.easemob.easeui.widget.chatrow.EaseChatRow;

/**
 * Shared constructor of the custom chat rows: the row keeps the chat partner's name and head
 * image and the chat type it was created for.
 */
abstract class ChatRowBase extends EaseChatRow {
	final Activity activity;
	final String username;
	final String userhead;
	final int chatType;

	ChatRowBase(Activity activity, EMMessage message, int position, BaseAdapter adapter,
			String username, String userhead, int chatType) {
		super(activity, message, position, adapter);
		this.activity = activity;
		this.username = username;
		this.userhead = userhead;
		this.chatType = chatType;
	}
}
