/*
 * Opens the home page of the user whose id was captured when the avatar's row was bound. It uses
 * the adapter's context, cast to Context, for the navigation.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.View;

import com.pelverio.hutao.utiils.android.ActivityNavigator;

class UserClickListener2 implements View.OnClickListener {

	final MasterSearchAdapter adapter;
	private String userId;
	public UserClickListener2(MasterSearchAdapter adapter,String userId) {
		this.adapter = adapter;
		this.userId = userId;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openUserHomePage((Context) adapter.context,userId);
	}

}
