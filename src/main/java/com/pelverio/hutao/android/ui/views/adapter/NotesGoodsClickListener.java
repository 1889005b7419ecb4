/*
 * Click handler for a note goods row. It keeps the adapter and goods bound at creation and opens
 * the product detail for that goods id, using the adapter's context.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.pelverio.hutao.model.NotesModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class NotesGoodsClickListener implements OnClickListener {

	final NotesGoodsAdapter adapter;

	final NotesModel.GoodsEntity goods;

	NotesGoodsClickListener(NotesGoodsAdapter adapter, NotesModel.GoodsEntity goods) {
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openProduceDetailById(adapter.context, goods.getId());
	}

}
