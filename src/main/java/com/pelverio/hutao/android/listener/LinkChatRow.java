package com.pelverio.hutao.android.listener;

import android.app.Activity;
import android.widget.BaseAdapter;

import com.easemob.chat.EMMessage;

/**
 * Row for a link; a long press on the text is consumed.
 */
public class LinkChatRow extends ChatRowBase {

	public LinkChatRow(Activity activity, EMMessage message, int position, BaseAdapter adapter,
			String username, String userhead, int chatType) {
		super(activity, message, position, adapter, username, userhead, chatType);
	}

	@Override
	protected void onSetUpView() {
		super.onSetUpView();
		contentView.setOnLongClickListener(new NoOpLongClickListener(this));
	}
}
