/*
 * Shows article list entries as two-text rows. A DualTextHolder is created as the tag when a view
 * is first inflated, and bindItem then writes the item's name and title on every call.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.base.platform.util.Logger;
import com.base.view.adapter.BaseListAdapter;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.ArticleListModel;

public class ArticleAdapter extends BaseListAdapter<ArticleListModel> {

	public ArticleAdapter(Context context) {
		super(context);
	}
	
	private void bindItem(int position, View convertView) {
		try {
			ArticleListModel user = getItem(position);
			DualTextHolder holder = (DualTextHolder) convertView.getTag();
			holder.firstText.setText(user.getName());
			holder.secondText.setText(user.getTitle());
		} catch (NullPointerException ex) {
			Logger.logError(ex.getMessage());
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating against the parent with attachToRoot false applies the parent's layout
			// params without adding the view to it.
			convertView = inflater.inflate(R.layout.single_item_single_text_row, parent, false);
			convertView.setTag(new DualTextHolder(convertView));
		}
		bindItem(position, convertView);
		return convertView;
	}
}
