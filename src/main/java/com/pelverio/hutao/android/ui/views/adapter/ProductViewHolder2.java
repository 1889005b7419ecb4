/*
 * Holds the image, name, price, original price and checkbox views of one CheckableProductAdapter
 * row, stored in the row's tag for reuse.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 单个product的视图组，用于复用convertView
 *
 */
class ProductViewHolder2 {
	final CheckableProductAdapter adapter;

	ProductViewHolder2(CheckableProductAdapter productAdapter) {
		this.adapter = productAdapter;
	}


	ImageView imageView;
	TextView nameView, priceView, originalPriceView;
	CheckBox checkBox;
}
