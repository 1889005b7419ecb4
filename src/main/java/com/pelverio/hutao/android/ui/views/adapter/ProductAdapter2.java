/*
 * Binds product models to product rows. The image and three text views are cached in a
 * ProductHolder2 tag on first inflation and reused after that. Both prices are shown with a "￥"
 * prefix.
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
import com.pelverio.hutao.model.BaseProdectModel;

public class ProductAdapter2 extends BaseListAdapter<BaseProdectModel> {

    public ProductAdapter2(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductHolder2 holder = null;
        if (convertView == null) {
            // Inflating with a null root ignores layout params set on the row layout's root
            // element.
            convertView = inflater.inflate(R.layout.single_item_product2, null);
            holder = new ProductHolder2(this);
            holder.productImage = (ImageView) findView(convertView, R.id.performer_hall_product_image);
            holder.nameText = (TextView) findView(convertView, R.id.performer_hall_product_name);
            holder.currentPriceText = (TextView) findView(convertView, R.id.performer_hall_product_price);
            holder.ordinalPriceText = (TextView) findView(convertView, R.id.performer_hall_product_price_line);
            convertView.setTag(holder);
        } else {
            holder = (ProductHolder2) convertView.getTag();
        }

        BaseProdectModel item = getItem(position);
        // The image path is loaded as given, with no base URL prepended, and ic_moren shows until
        // the load completes.
        Glide.with(context).load(item.getImg()).placeholder(R.drawable.ic_moren).into(holder.productImage);
        holder.nameText.setText(item.getName());
        // Example: a current price that trimOrEmpty returns as "59" shows as "￥59"; the ordinal
        // price on the next line is built the same way.
        holder.currentPriceText.setText("￥" + StringUtils.trimOrEmpty(getItem(position).getCurrentPrice()));
        holder.ordinalPriceText.setText("￥" + StringUtils.trimOrEmpty(getItem(position).getOrdinalPrice()));
        return convertView;
    }
}
