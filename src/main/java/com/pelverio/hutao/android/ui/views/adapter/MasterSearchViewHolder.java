/*
 * Caches the avatar, name, level and follow button of one MasterSearchAdapter row, so getView
 * finds them through the row's tag instead of searching again.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.pelverio.hutao.android.ui.views.widget.CircleImageView;

class MasterSearchViewHolder {

	final MasterSearchAdapter adapter;

	MasterSearchViewHolder(MasterSearchAdapter ctx) {
		adapter = ctx;
	}

	CircleImageView avatarView;
	TextView nameView;
	TextView levelView;
	Button followButton;

}
