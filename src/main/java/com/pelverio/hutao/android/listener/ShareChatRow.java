package com.pelverio.hutao.android.listener;

import android.app.Activity;
import android.widget.BaseAdapter;

import com.easemob.chat.EMMessage;

/**
 * Row for a shared item; shows the text as the base row does.
 */
public class ShareChatRow extends ChatRowBase {

	public ShareChatRow(Activity activity, EMMessage message, int position, BaseAdapter adapter,
			String username, String userhead, int chatType) {
		super(activity, message, position, adapter, username, userhead, chatType);
	}
}
