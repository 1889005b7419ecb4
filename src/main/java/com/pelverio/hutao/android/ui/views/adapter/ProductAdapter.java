/*
 * Renders product cards with a cover image, current and original price, discount and name, reusing
 * views through a ProductHolder in the row's tag. Text values pass through StringUtils.trimOrEmpty
 * before fixed prefixes or suffixes are added. The image path is appended to the configured base
 * URL as it is and center-cropped.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.platform.util2.StringUtils;
import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.BaseProdectModel;

public class ProductAdapter extends BaseListAdapter<BaseProdectModel> {

    public ProductAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductHolder holder;
        if (convertView == null) {
            holder = new ProductHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.product_item_layout, null);
            holder.cover = (ImageView) convertView.findViewById(R.id.cover);
            holder.currentPrice = (TextView) convertView.findViewById(R.id.current_price);
            holder.originalPrice = (TextView) convertView.findViewById(R.id.ordinal_price);
            holder.discount = (TextView) convertView.findViewById(R.id.discount);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ProductHolder) convertView.getTag();
        }
        BaseProdectModel hotProdectModel = getItem(position);
        // Both prices get the same yen prefix, so if trimOrEmpty returns 12.50 the label reads ¥
        // 12.50.
        holder.currentPrice.setText("¥ " + StringUtils.trimOrEmpty(hotProdectModel.getCurrentPrice()));
        holder.originalPrice.setText("¥ " + StringUtils.trimOrEmpty(hotProdectModel.getOrdinalPrice()));
        Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + hotProdectModel.getImg()).centerCrop().into(holder.cover);
        // The discount is followed by a fixed suffix, so if trimOrEmpty returns 8 the label reads
        // 8折.
        holder.discount.setText(StringUtils.trimOrEmpty(hotProdectModel.getDiscount()) + "折");
        holder.name.setText(StringUtils.trimOrEmpty(hotProdectModel.getName()));
        return convertView;
    }
}
