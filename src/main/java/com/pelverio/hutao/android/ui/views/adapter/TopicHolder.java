/*
 * Caches a topic row's thumbnail and goods grid, along with its owning TopicAdapter.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.GridView;
import android.widget.ImageView;

class TopicHolder {

	ImageView thumb;

	GridView goodsGrid;

	final TopicAdapter adapter;

	TopicHolder(TopicAdapter adapter) {
		this.adapter = adapter;
	}
}
