/*
 * Binds strings to item_string_image rows, passing each string to ImageLoadManager as the image
 * source. Each row holds one image view, cached in an ImageHolder tag.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.framwork.image.loader.core.ImageLoadManager;
import com.base.view.adapter.BaseListAdapter;
import com.pelverio.hutao.R;

public class StringImageAdapter extends BaseListAdapter<String> {

	/**
	 * Holds the holder of the row bound last; it is reassigned on every getView call, so it is
	 * only valid during that call.
	 */
	private ImageHolder holder;

	public StringImageAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_string_image, null);
			holder = new ImageHolder();
			convertView.setTag(holder);
			holder.image = findView(convertView, R.id.string_image);
		} else {
			holder = (ImageHolder) convertView.getTag();
		}
		ImageLoadManager.getInstance().display(getItem(position), null, holder.image);
		return convertView;
	}
}
