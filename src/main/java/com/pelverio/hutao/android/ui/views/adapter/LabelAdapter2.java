/*
 * Binds label entities to rows that are CheckableItemView instances built in code, each showing
 * the label title. A recycled row is reused by casting convertView directly, since no holder or
 * tag is involved.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.base.view.adapter.BaseListAdapter;
import com.pelverio.hutao.android.ui.views.widget.CheckableItemView;
import com.pelverio.hutao.model.LabelModel.LabelEntity;

public class LabelAdapter2 extends BaseListAdapter<LabelEntity> {

	public LabelAdapter2(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CheckableItemView view;
		if (convertView == null) {
			view = new CheckableItemView(context);
		} else {
			view = (CheckableItemView) convertView;
		}

		LabelEntity item = getItem(position);
		view.setText(item.getTitle());

		return view;
	}
}
