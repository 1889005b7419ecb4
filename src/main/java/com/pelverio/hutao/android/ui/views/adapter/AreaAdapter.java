/*
 * Binds AreaModel list items to choose_area_item rows that show the area name and a check image.
 * It also keeps up to three picked areas: addArea fills firstArea, secondArea and thirdArea in
 * order, and isFull reports when the third is set. getView works only on the list items and never
 * reads the picked fields.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.view.adapter.BaseListAdapter;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.AreaModel;

public class AreaAdapter extends BaseListAdapter<AreaModel> {

	AreaModel firstArea;

	AreaModel secondArea;

	AreaModel thirdArea;

	boolean hideCheck;

	public AreaAdapter(Context context) {
		super(context);
	}

	public AreaModel getFirstArea() {
		return firstArea;
	}

	/** Fills the first free of the three area levels. */
	public void addArea(AreaModel area) {
		if (firstArea == null)
			firstArea = area;
		else if (secondArea == null)
			secondArea = area;
		else if (thirdArea == null)
			thirdArea = area;
	}

	/**
	 * Checking only the third slot is enough, because addArea fills the slots strictly in order; a
	 * fourth call changes nothing.
	 */
	public boolean isFull() {
		return thirdArea != null;
	}

	public AreaModel getSecondArea() {
		return secondArea;
	}

	public AreaModel getThirdArea() {
		return thirdArea;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AreaHolder holder;
		if (convertView == null) {
			holder = new AreaHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.choose_area_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.check_image);
			holder.name = (TextView) convertView.findViewById(R.id.area_name);
			convertView.setTag(holder);
		} else {
			holder = (AreaHolder) convertView.getTag();
		}
		// Visibility is set on every bind, so a recycled row does not keep the state of an earlier
		// one.
		holder.image.setVisibility(hideCheck ? 8 : View.VISIBLE);
		AreaModel item = getItem(position);
		holder.name.setText(item.getArea_name());
		return convertView;
	}
}
