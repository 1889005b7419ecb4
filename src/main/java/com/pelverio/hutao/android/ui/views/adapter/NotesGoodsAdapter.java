/*
 * Binds note goods entities to item_notes_goods_cell rows showing the image, name, sell and market
 * prices, and sales count. A new row inflates the layout and caches six views in a
 * NotesGoodsHolder tag via findView. Each bind refreshes those views and attaches a
 * NotesGoodsClickListener to the row layout, which opens the product detail for that goods id.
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
import com.pelverio.hutao.model.NotesModel.GoodsEntity;

public class NotesGoodsAdapter extends BaseListAdapter<GoodsEntity> {

	public NotesGoodsAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NotesGoodsHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_notes_goods_cell, null);
			holder = new NotesGoodsHolder(this);
			holder.image = this.findView(convertView, R.id.image);
			holder.name = this.findView(convertView, R.id.name);
			holder.sellPrice = this.findView(convertView, R.id.sell_price);
			holder.marketPrice = this.findView(convertView, R.id.market_price);
			holder.salesCount = this.findView(convertView, R.id.sales_count);
			holder.layout = this.findView(convertView, R.id.layout);
			convertView.setTag(holder);
		} else {
			holder = (NotesGoodsHolder) convertView.getTag();
		}
		GoodsEntity item = getItem(position);
		// The image path is relative, so the configured base URL is prefixed; the placeholder
		// shows while the image loads.
		Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + item.getImg()).placeholder(R.drawable.placeholder_image).into(holder.image);
		holder.name.setText(item.getName());
		holder.sellPrice.setText("￥" + item.getSell_price());
		holder.marketPrice.setText("￥" + item.getMarket_price());
		// The sales count gets a fixed suffix; for example, 25 becomes "25人已抢".
		holder.salesCount.setText(item.getSales_volumes() + "人已抢");
		holder.layout.setOnClickListener(new NotesGoodsClickListener(this, item));
		return convertView;
	}
}
