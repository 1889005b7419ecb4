/*
 * Caches the avatar, name, goods and amount views of one RebateAdapter row.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RebateViewHolder {

	final RebateAdapter adapter;

	RebateViewHolder(RebateAdapter ctx) {
		adapter = ctx;
	}

	ImageView avatarView;
	TextView nameView;
	TextView goodsView;
	TextView amountView;

}
