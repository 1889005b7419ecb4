/*
 * Click listener tied to a CollectCategoryActivity; onClick is empty, so a click changes no state
 * on the activity.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

class CollectCategoryClickListener implements View.OnClickListener {
	
	final CollectCategoryActivity activity;

	CollectCategoryClickListener(CollectCategoryActivity collectCategoryActivity) {
		this.activity = collectCategoryActivity;
	}

	@Override
	public void onClick(View view) {
	}
}
