/*
 * Lists rebate records with avatar, user name, goods name and order amount, using a holder kept in
 * each row's tag.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.RebateModel.GoodsEntity;
import com.pelverio.hutao.model.RebateModel.RebateEntity;

public class RebateAdapter extends BaseListAdapter<RebateEntity> {
	public RebateAdapter(Context ctx) {
		super(ctx);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RebateViewHolder holder;
		if(convertView == null) {
			holder = new RebateViewHolder(this);
			convertView = inflater.inflate(R.layout.rebate_item, null);
			holder.avatarView = (ImageView) findView(convertView, R.id.head_ico);
			holder.nameView = (TextView) findView(convertView, R.id.username_tv);
			holder.goodsView = (TextView) findView(convertView, R.id.shop_name_text);
			holder.amountView = (TextView) findView(convertView, R.id.count_text);
			convertView.setTag(holder);
		} else {
			holder = (RebateViewHolder) convertView.getTag();
		}

		RebateEntity item = getItem(position);
		// The avatar path is appended to the configured base address, with a default picture shown
		// while loading.
		Glide.with(this.context)
				.load(AppConfig.getInstance().getBaseUrl() + item.getHead_ico())
				.placeholder(R.drawable.avatar_default)
				.into(holder.avatarView);
		holder.nameView.setText(item.getUsername());
		// The amount is shown exactly as the model returns it, with the currency sign prepended
		// and no formatting or rounding.
		holder.amountView.setText("￥"+item.getOrder_amount());
		GoodsEntity goods = item.getGoods_array();
		// When goods info is absent the goods text view is left untouched.
		if(goods != null) {
			holder.goodsView.setText(goods.getName());
		}

		return convertView;
	}

}
