/*
 * Item click handler for a topic row's goods grid. It takes the clicked goods from the grid's own
 * adapter and opens the product detail by that goods id.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.pelverio.hutao.model.TopicModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class GoodsGridClickListener implements OnItemClickListener {

	final TopicAdapter adapter;

	GoodsGridClickListener(TopicAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item comes from the grid's adapter, not from TopicAdapter, so it is the goods entry
		// at that grid position.
		TopicModel.GoodsEntity product = (TopicModel.GoodsEntity) parent.getAdapter().getItem(position);
		ActivityNavigator.openProduceDetailById(adapter.context, product.getId());
	}

}
