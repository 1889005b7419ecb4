/*
 * Forwards a click on one pager image to the owner's item click listener, if one is set, together
 * with the position fixed at construction.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.view.View;

class ImagePagerView1ItemClickListener implements View.OnClickListener {
	int position;
	final ImagePagerView1 view;

	public ImagePagerView1ItemClickListener(ImagePagerView1 view, int position) {
		super();
		this.view = view;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (view.itemClickListener != null) {
			view.itemClickListener.onItemClick(v, position);
		}
	}

}
