/*
 * Binds BaseProdectModel items to groupon_item rows showing an image, a discount, the current and
 * ordinary prices, and a join button. A new row inflates the layout and caches its views in a
 * GrouponHolder tag. Each bind refreshes every field and gives the button a new PromoClickListener
 * carrying the item, the promo type "groupon" and its group id, which opens the product detail.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.platform.util2.StringUtils;
import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.BaseProdectModel;

/** 
 * 描    述 ：团购列表适配器
 */

public class GrouponAdapter extends BaseListAdapter<BaseProdectModel> {

	Activity activity;

	public GrouponAdapter(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GrouponHolder holder;
		if (convertView == null) {
			holder = new GrouponHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.groupon_item, null);
			holder.button = (Button) convertView.findViewById(R.id.joingroup_button);
			holder.image = (ImageView) convertView.findViewById(R.id.promotions_image);
			holder.discount = (TextView) convertView.findViewById(R.id.discount_text);
			holder.currentPrice = (TextView) convertView.findViewById(R.id.current_price_text);
			holder.ordinalPrice = (TextView) convertView.findViewById(R.id.ordinal_price_text);
			convertView.setTag(holder);
		} else {
			holder = (GrouponHolder) convertView.getTag();
		}
		final BaseProdectModel item = getItem(position);
		// The listener is replaced on every bind, so a recycled row never opens the previous item.
		holder.button.setOnClickListener(new PromoClickListener(this, item, "groupon", item.getGroupId()));
		// Image paths are relative, so the configured base URL is prefixed to the item's img.
		Glide.with(activity).load(AppConfig.getInstance().getBaseUrl() + item.getImg()).centerCrop().into(holder.image);
		holder.discount.setText(item.getDiscount());
		holder.currentPrice.setText(StringUtils.trimOrEmpty("￥" + item.getCurrentPrice()));
		holder.ordinalPrice.setText(StringUtils.trimOrEmpty("￥" + item.getOrdinalPrice()));
		return convertView;
	}
}
