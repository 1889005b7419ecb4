package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder with three image and title slots plus a subtitle and price; its owner is a
 * DeleteCancelListener, not an adapter.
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

	final DeleteCancelListener outer;

	TripleHolder(DeleteCancelListener outer) {
		this.outer = outer;
	}
}
