/*
 * Opens the product detail screen for one goods entry when a notes category card's goods button is
 * tapped, using the adapter's context and that goods id.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.model.NotesNotesModel.GoodsEntity;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class CategoryGoodsClickListener implements View.OnClickListener {
	final NotesCategoryAdapter3 adapter;
	final GoodsEntity goods;

	CategoryGoodsClickListener(NotesCategoryAdapter3 adapter, GoodsEntity goods) {
		this.adapter = adapter;
		this.goods = goods;
	}
	@Override
	public void onClick(View v) {
		ActivityNavigator.openProduceDetailById(adapter.context, goods.getId());
	}
	
}
