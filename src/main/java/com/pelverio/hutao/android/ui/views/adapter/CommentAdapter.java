/*
 * Binds user comments to list rows: avatar, name, time and text, plus a horizontal strip holding
 * one image view per attached picture. Rows are reused, but their child views are looked up again
 * on every call because no holder is kept. Any exception during binding is caught and logged, so a
 * bad item leaves its row partly filled instead of stopping the list.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.platform.util.Logger;
import com.base.platform.util2.CollectionUtils;
import com.base.platform.util2.StringUtils;
import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.ProduceCommentModel;

public class CommentAdapter extends BaseListAdapter<ProduceCommentModel> {

	public CommentAdapter(Context ctx) {
		super(ctx);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_comment_item,null);
		}
		ImageView head_ico = (ImageView) convertView.findViewById(R.id.comment_head_ico);
		TextView username_tv = (TextView) convertView.findViewById(R.id.comment_username_tv);
		TextView time_tv = (TextView) convertView.findViewById(R.id.time_tv);
		TextView contents_tv = (TextView) convertView.findViewById(R.id.contents_tv);
		HorizontalScrollView myscroll = (HorizontalScrollView) convertView.findViewById(R.id.horiview_start);

		try {
			ProduceCommentModel mCommentModel = getItem(position);
			Glide.with(context).load(mCommentModel.getHead_ico()).into(head_ico);
			username_tv.setText(StringUtils.trimOrEmpty(mCommentModel.getUsername()));
			time_tv.setText(StringUtils.trimOrEmpty(mCommentModel.getTime()));
			contents_tv.setText(StringUtils.trimOrEmpty(mCommentModel.getContents()));
			// The strip is hidden when the image list is empty and shown otherwise, so a reused
			// row does not keep the strip of an earlier comment.
			myscroll.setVisibility(CollectionUtils.isEmpty(mCommentModel.getImages()) ? View.GONE : View.VISIBLE);
			LinearLayout horiview_start = (LinearLayout) myscroll.findViewById(R.id.images_single);
			// Clearing first is needed because rows are reused; without it the previous comment's
			// images would stay and new ones would be appended after them.
			horiview_start.removeAllViews();
			if(!CollectionUtils.isEmpty(mCommentModel.getImages())) {
				for (String arr : mCommentModel.getImages()) {
					// 每张图片单独一个视图，相对地址补全为完整地址
					View imageItem = LayoutInflater.from(context).inflate(R.layout.layout_image, horiview_start, false);
					horiview_start.addView(imageItem);
					ImageView mImageView = (ImageView) imageItem.findViewById(R.id.iamgeview);
					// Values starting with http are used as given; any other value is treated as a
					// path and gets a fixed address prefix.
					Glide.with(context).load((arr.startsWith("http") ? arr : "http://www.images.example/" + arr)).placeholder(R.drawable.default_logo).into(mImageView);
				}
			}
		}catch (Exception e){
			Logger.logError("eeee"+e.getMessage());
		}
		return convertView;
	}
}
