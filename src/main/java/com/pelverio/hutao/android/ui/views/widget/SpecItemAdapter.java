/*
 * Binds each ProduceSpViewModel of SpecSelectorView's list into a grid cell, shown either as an
 * image when the value ends in "jpg" or as a text button. The cell's tag holds its position and
 * the owner view is its click listener, so SpecSelectorView.onClick can map a tap back to its
 * item. The owner's fromResult flag and the item's stock decide whether a cell gets that listener.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.base.framwork.image.loader.core.ImageLoadManager;
import com.base.view.adapter.BaseListAdapter;
import com.pelverio.hutao.R;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.ProduceSpViewModel;

class SpecItemAdapter extends BaseListAdapter<ProduceSpViewModel> {
	/** 用于提取外部类中的字段 */
	final SpecSelectorView owner;

	public SpecItemAdapter(SpecSelectorView owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Cells are recycled, so each branch sets both views' visibility and its own view's
		// listener; a reused cell then does not keep the previous item's state.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(2130903494, null);
		}
		Button valueSelector = (Button) convertView.findViewById(R.id.valueSelector);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
		RelativeLayout imageContainer = (RelativeLayout) convertView.findViewById(R.id.imageContainer);
		ImageView checkMark = (ImageView) convertView.findViewById(R.id.check);

		// Every bind overwrites owner.currentModel; onClick checks the stock of the tapped item.
		owner.currentModel = getItem(position);
		String value = owner.currentModel.getValue();
		// A value like "red.jpg" is loaded as an image from the app's base URL plus that value;
		// any other value is shown as button text.
		if (value.endsWith("jpg")) {
			valueSelector.setVisibility(View.GONE);
			imageContainer.setVisibility(View.VISIBLE);
			String imageUrl = AppConfig.getInstance().getBaseUrl() + owner.currentModel.getValue();
			ImageLoadManager.getInstance().display(imageUrl, null, imageView);
			// Storing the position as the tag lets SpecSelectorView.onClick look the item up again
			// with getItem.
			imageContainer.setTag(position);
			if (owner.currentModel.isCheck()) {
				checkMark.setBackground(owner.getResources().getDrawable(2130838196));
			} else {
				checkMark.setBackground(null);
			}
			// In fromResult mode every cell is clickable; otherwise only cells whose store_nums
			// parses above zero are, and store_nums must be a decimal string because parseInt
			// throws NumberFormatException otherwise.
			if (owner.fromResult) {
				imageContainer.setOnClickListener(owner);
			} else {
				if (Integer.parseInt(owner.currentModel.getStore_nums()) > 0) {
					imageContainer.setOnClickListener(owner);
				} else {
					// The listener is cleared so that a recycled, previously clickable cell stops
					// reacting for an item with no stock.
					imageContainer.setOnClickListener(null);
				}
			}

		} else {
			valueSelector.setVisibility(View.VISIBLE);
			imageContainer.setVisibility(View.GONE);
			valueSelector.setText(owner.currentModel.getValue());
			valueSelector.setTag(position);
			if (owner.currentModel.isCheck()) {
				valueSelector.setBackgroundResource(2130838037);
				valueSelector.setTextColor(context.getResources().getColor(2131493171));
			} else {
				valueSelector.setBackgroundResource(2130838041);
				valueSelector.setTextColor(context.getResources().getColor(2131493068));
			}
			if (owner.fromResult) {
				valueSelector.setOnClickListener(owner);
			} else {
				if (Integer.parseInt(owner.currentModel.getStore_nums()) > 0) {
					valueSelector.setOnClickListener(owner);
				} else {
					valueSelector.setOnClickListener(null);
				}
			}

		}
		return convertView;
	}
	
}
