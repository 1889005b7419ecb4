/*
 * Binds topic goods entities to item_topic_goods_cell cells showing the image, name and sell
 * price; TopicAdapter creates one of these per topic row to fill its goods grid. A new cell
 * inflates the layout and caches its views in a TopicGoodsHolder tag, and a recycled cell reuses
 * that tag.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.TopicModel.GoodsEntity;

public class TopicGoodsAdapter extends BaseListAdapter<GoodsEntity> {

	public TopicGoodsAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TopicGoodsHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_topic_goods_cell, null);
			holder = new TopicGoodsHolder(this);
			holder.image = this.findView(convertView, R.id.topic_goods_image);
			holder.name = this.findView(convertView, R.id.topic_goods_name);
			holder.price = this.findView(convertView, R.id.sell_price);
			convertView.setTag(holder);
		} else {
			holder = (TopicGoodsHolder) convertView.getTag();
		}
		GoodsEntity item = getItem(position);
		
		// The image path is relative, so the configured base URL is prefixed; the placeholder
		// shows until the image loads.
		Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + item.getImg()).placeholder(R.drawable.placeholder_image).into(holder.image);
		holder.name.setText(item.getName());
		holder.price.setText("￥" + item.getSell_price());
		return convertView;
	}
}
