/*
 * Lists goods from BaseProdectModel items as rows with a picture, name, current price and original
 * price. A GoodsViewHolder kept in each row's tag avoids repeated view lookups when rows are
 * recycled. Glide loads each picture from the configured base URL.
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

public class GoodsAdapter2 extends BaseListAdapter<BaseProdectModel> {

    public GoodsAdapter2(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_goods, null);

            holder = new GoodsViewHolder();

            holder.picture = (ImageView) findView(convertView, 2131559176);
            holder.nameText = (TextView) findView(convertView, 2131559177);
            holder.priceText = (TextView) findView(convertView, 2131558799);
            holder.originalPriceText = (TextView) findView(convertView, 2131558800);

            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
        }

        BaseProdectModel item = getItem(position);

        // The model's picture path is appended to the base URL; the placeholder shows until
        // loading finishes.
        Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + item.getImg()).placeholder(R.drawable.placeholder).into(holder.picture);

        holder.nameText.setText(item.getName());
        // Both prices are read from getItem(position), the same item as above, and prefixed with ￥
        // after passing through StringUtils.trimOrEmpty.
        holder.priceText.setText("￥" + StringUtils.trimOrEmpty(getItem(position).getCurrentPrice()));
        holder.originalPriceText.setText("￥" + StringUtils.trimOrEmpty(getItem(position).getOrdinalPrice()));

        return convertView;
    }
}
