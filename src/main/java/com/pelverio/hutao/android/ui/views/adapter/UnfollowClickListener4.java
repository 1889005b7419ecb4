/*
 * Forwards an unfollow tap for one search result to the adapter's MasterSearchListener. The
 * listener is read at click time, so setListener must have been called before any tap.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.model.MasterSearchModel.DataEntity;

class UnfollowClickListener4 implements View.OnClickListener {

	final MasterSearchAdapter adapter;
	final DataEntity entity;

	UnfollowClickListener4(MasterSearchAdapter adapter, DataEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onUnfollow(entity);
	}
}
