package com.pelverio.hutao.android.listener;

import android.app.Activity;
import android.widget.BaseAdapter;

import com.easemob.chat.EMMessage;

/**
 * Row whose text ignores clicks.
 */
public class ClickHandler extends ChatRowBase {

	public ClickHandler(Activity activity, EMMessage message, int position, BaseAdapter adapter,
			String username, String userhead, int chatType) {
		super(activity, message, position, adapter, username, userhead, chatType);
	}

	@Override
	protected void onSetUpView() {
		super.onSetUpView();
		contentView.setOnClickListener(new NoOpClickListener(this));
	}
}
