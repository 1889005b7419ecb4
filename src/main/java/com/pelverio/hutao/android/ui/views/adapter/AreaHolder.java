/*
 * Caches the check image and name text of one area row, along with its owning adapter.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AreaHolder {

	ImageView image;
	
	TextView name;

	final AreaAdapter outer;

	AreaHolder(AreaAdapter outer) {
		this.outer = outer;
	}
}
