/*
 * Opens the product detail screen for a tapped row of CategoryDetailListActivity. It looks up the
 * row's item in activity.adapter by position and passes that item's id to ActivityNavigator.
 */
package com.pelverio.hutao.android.ui.activity.produce;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.base.platform.util.Logger;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
		final CategoryDetailListActivity activity;
		CategoryItemClickListener(CategoryDetailListActivity activity){
			this.activity = activity;
		}

		@SuppressWarnings("rawtypes")
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Logger.logError("id"+activity.adapter.getItem(position).getId());
			// position indexes activity.adapter directly, so an item must exist at that index.
			ActivityNavigator.openProduceDetailById((Context) activity, activity.adapter.getItem(position).getId());
		}

	}
