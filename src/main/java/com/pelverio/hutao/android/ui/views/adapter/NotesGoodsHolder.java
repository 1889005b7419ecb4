/*
 * Caches the views of one note goods row: image, name, sell and market prices, sales count and the
 * clickable layout, along with its adapter.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class NotesGoodsHolder {

	ImageView image;

	TextView name;

	TextView sellPrice;

	TextView marketPrice;

	TextView salesCount;

	RelativeLayout layout;

	final NotesGoodsAdapter outer;

	NotesGoodsHolder(NotesGoodsAdapter outer) {
		this.outer = outer;
	}
}
