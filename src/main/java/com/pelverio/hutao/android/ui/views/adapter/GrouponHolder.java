/*
 * Caches the join button, the image and the three discount and price text views of one groupon
 * row, along with its adapter.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class GrouponHolder {

	Button button;

	ImageView image;

	TextView discount;

	TextView currentPrice;

	TextView ordinalPrice;

	final GrouponAdapter outer;

	GrouponHolder(GrouponAdapter outer) {
		this.outer = outer;
	}
}
