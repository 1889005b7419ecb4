/*
 * Logs out in three ordered steps: it ends the chat session, clears all stored user preferences,
 * and closes the settings screen.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.view.View;

import com.easemob.chat.EMChatManager;
import com.pelverio.hutao.api.UserPrefs;

class LogoutClickListener implements View.OnClickListener {
	final AccountSettingActivity activity;

	LogoutClickListener(AccountSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		EMChatManager.getInstance().logout();
		UserPrefs.getInstance().clear();
		this.activity.finish();
	}
}
