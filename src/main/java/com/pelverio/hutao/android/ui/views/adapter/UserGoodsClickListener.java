/*
 * Opens the product detail screen for the first goods of a user note when its goods button is
 * tapped, using the adapter's context and that goods id.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.model.NotesNotesModel.GoodsEntity;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class UserGoodsClickListener implements View.OnClickListener {
	final UserNotesAdapter adapter;
	final GoodsEntity goods;

	UserGoodsClickListener(UserNotesAdapter adapter, GoodsEntity goods) {
		this.adapter = adapter;
		this.goods = goods;
	}
	@Override
	public void onClick(View v) {
		ActivityNavigator.openProduceDetailById(adapter.context, goods.getId());
	}
	
}
