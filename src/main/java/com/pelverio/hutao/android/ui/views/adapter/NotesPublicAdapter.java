/*
 * Binds public note entities to rows that are plain ImageViews built in code, full width and 120
 * dp tall, stretched with FIT_XY. Each image loads from the base URL plus img_url, using the
 * placeholder for both loading and error. A click opens the note detail through
 * NotesPublicClickListener.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.NotesPublicModel.NotesEntity;
import com.pelverio.hutao.utiils.android.DimenUtils;

public class NotesPublicAdapter extends BaseListAdapter<NotesEntity> {

	public NotesPublicAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ImageView imageView;
		// a new view is built for every row; convertView is not reused
		imageView = new ImageView(context);
		// The height is converted from dp to pixels, so rows keep the same physical size at any
		// screen density.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				DimenUtils.dpToPx(context, 120));
		imageView.setLayoutParams(params);

		imageView.setScaleType(ScaleType.FIT_XY);

		NotesEntity item = getItem(position);
		Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + item.getImg_url()).error(R.drawable.placeholder_image).placeholder(R.drawable.placeholder_image).into(imageView);
		imageView.setOnClickListener(new NotesPublicClickListener(this, item));

		convertView = imageView;
		return convertView;
	}

}
