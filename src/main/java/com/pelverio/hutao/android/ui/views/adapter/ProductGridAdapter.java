/*
 * Binds BaseProdectModel items into grid cells through the list adapter's getView, reusing each
 * cell's ProductGridViewHolder from the view tag. Each bind loads the image from the base URL. It
 * sets the name, the discount with a 折 suffix, and the current and original prices prefixed by ￥.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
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

public class ProductGridAdapter extends BaseListAdapter<BaseProdectModel> {
    /**
     * This shared field is reassigned on every getView call, so it refers only to the holder of
     * the cell currently being bound.
     */
    ProductGridViewHolder holder;


    public ProductGridAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_product_list_item, parent, false);
            holder = new ProductGridViewHolder();
            // The tag is set before the fields are filled; the same object is stored, so the later
            // assignments are still seen through the tag.
            convertView.setTag(holder);
            holder.image = (ImageView) findView(convertView, R.id.product_image);
            holder.name = (TextView) findView(convertView, R.id.product_name);
            holder.subtitle = (TextView) findView(convertView, R.id.product_subtitle);
            holder.label = (TextView) findView(convertView, R.id.prodcut_label);
            holder.currentPrice = (TextView) findView(convertView, R.id.current_price);
            holder.discount = (TextView) findView(convertView, R.id.discount);
            holder.ordinalPrice = (TextView) findView(convertView, R.id.ordinal_price);
        } else {
            holder = (ProductGridViewHolder) convertView.getTag();
        }
        Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + getItem(position).getImg()).centerCrop().into(holder.image);
        holder.name.setText(getItem(position).getName());

        // The discount is shown as-is with 折 appended, e.g. 8.5 gives 8.5折.
        holder.discount.setText(getItem(position).getDiscount()+ "折");
        holder.currentPrice.setText("￥"+ StringUtils.trimOrEmpty(getItem(position).getCurrentPrice()));
        holder.ordinalPrice.setText("￥"+StringUtils.trimOrEmpty(getItem(position).getOrdinalPrice()));
        return convertView;
    }
}
