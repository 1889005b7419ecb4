/*
 * Opens the home page of the user whose id was captured when the note row was bound, when that
 * row's avatar is tapped.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.utiils.android.ActivityNavigator;

class UserProfileClickListener2 implements View.OnClickListener {
	final UserNotesAdapter adapter;
	private String userId;

	public UserProfileClickListener2(UserNotesAdapter adapter, String userId) {
		this.adapter = adapter;
		this.userId = userId;
	}

	@Override
	public void onClick(View v) {
		 ActivityNavigator.openUserHomePage(adapter.context, userId);
	}
}
