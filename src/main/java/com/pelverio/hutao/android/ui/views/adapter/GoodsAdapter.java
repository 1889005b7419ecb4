/*
 * Binds product models to goods rows. A GoodsHolder caches each inflated view's image, texts and
 * two buttons. Every bind then sets the texts, attaches fresh click listeners carrying the row
 * position and starts a Glide image load. The image address is the configured base URL followed by
 * the item's image path.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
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

public class GoodsAdapter extends BaseListAdapter<BaseProdectModel> {
    public GoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsHolder holder = null;
        if (convertView == null) {
            holder = new GoodsHolder(this);
            // Inflating with a null root means layout params declared on the row layout's root
            // element are not applied from the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.single_item_goods, null);
            holder.goodsImage = (ImageView) convertView.findViewById(R.id.image_goods);
            holder.nameText = (TextView) convertView.findViewById(R.id.text_name);
            holder.priceText = (TextView) convertView.findViewById(R.id.text_price);
            holder.ordinalPriceText = (TextView) convertView.findViewById(R.id.text_ordinal_price);
            holder.brandText = (TextView) convertView.findViewById(R.id.text_brand_name);
            holder.leftButton = (Button) convertView.findViewById(R.id.left_button);
            holder.rightButton = (Button) convertView.findViewById(R.id.right_button);
            convertView.setTag(holder);
        } else {
            holder = (GoodsHolder) convertView.getTag();
        }

        BaseProdectModel item = getItem(position);
        holder.nameText.setText(StringUtils.trimOrEmpty(item.getName()));
        holder.priceText.setText(item.getCurrentPrice());
        // Only the ordinal price gets the "￥" prefix here, so an ordinal price of "99" shows as
        // "￥99". The current price is shown exactly as returned.
        holder.ordinalPriceText.setText("￥"+item.getOrdinalPrice());
        holder.brandText.setText(item.getBrand());
        // New listeners are created on each bind, so a reused row reports its current position and
        // not the one it was first built for. Both buttons get the same behaviour.
        holder.leftButton.setOnClickListener(new GoodsClickListener(this, position));
        holder.rightButton.setOnClickListener(new GoodsClickListener(this, position));
        // Loading into the reused ImageView lets Glide replace any request still pending for that
        // view's previous item. centerCrop fills the view and crops the overflow.
        Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + item.getImg()).centerCrop().into(holder.goodsImage);
        return convertView;
    }

}
