/*
 * Caches the image, name and price views of one topic goods cell, along with its adapter.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TopicGoodsHolder {

	ImageView image;

	TextView name;

	TextView price;

	final TopicGoodsAdapter outer;

	TopicGoodsHolder(TopicGoodsAdapter outer) {
		this.outer = outer;
	}
}
