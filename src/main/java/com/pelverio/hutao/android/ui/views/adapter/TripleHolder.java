package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder with three image and title slots plus a subtitle and price; its owner is the
 * CategoryListAdapter that builds it.
 */
class TripleHolder {

	ImageView firstImage;
	TextView firstTitle;

	ImageView secondImage;
	TextView secondTitle;

	ImageView thirdImage;
	TextView thirdTitle;

	TextView subtitle;
	TextView priceText;

	final CategoryListAdapter outer;

	TripleHolder(CategoryListAdapter outer) {
		this.outer = outer;
	}
}
