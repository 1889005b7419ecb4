/*
 * Caches the image view of one label master row, along with its adapter.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.ImageView;

class LabelMasterHolder {

	ImageView image;

	final LabelMasterAdapter2 outer;

	LabelMasterHolder(LabelMasterAdapter2 outer) {
		this.outer = outer;
	}
}
