/*
 * Lists the products of an order with shop name, product name, picture, quantity and price, and
 * can hide every row except the first. The collapsed flag decides row visibility at bind time. The
 * price shown depends on whether the product is a regiment product.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.platform.util.Logger;
import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.OrderProdectModel;

public class OrderProductAdapter extends BaseListAdapter<OrderProdectModel> {
    /**
     * While this is true every row is shown; when it is false only position 0 stays visible. A
     * change takes effect as rows are next bound.
     */
    boolean collapsed = true;

    public OrderProductAdapter(Context context) {
        super(context);
    }

    private OrderViewHolder2 holder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflating against the parent without attaching it keeps the layout's own size
            // parameters, which the list uses when it adds the row.
            convertView = inflater.inflate(R.layout.list_item_order_pruduct, parent, false);
            holder = new OrderViewHolder2();
            convertView.setTag(holder);

            holder.picture = (ImageView) findView(convertView, R.id.product_picture);
            holder.nameText = (TextView) findView(convertView, R.id.product_name);
            holder.countText = (TextView) findView(convertView, R.id.product_count);
            holder.priceText = (TextView) findView(convertView, R.id.product_price);
            holder.shopNameText = (TextView) findView(convertView, R.id.shop_name);
            holder.regimentText = (TextView) findView(convertView, 2131559133);
        } else {
            holder = (OrderViewHolder2) convertView.getTag();
        }

        // For example, with collapsed set to false, position 2 becomes GONE and position 0 stays
        // VISIBLE.
        convertView.setVisibility(!collapsed && position != 0 ? View.GONE : View.VISIBLE);


        OrderProdectModel item = data.get(position);

        item.getProdectModel();
        holder.shopNameText.setText(item.getShopnamess());
        holder.nameText.setText("商品名称：" + item.getProdectModel().getName());
        Glide.with(context).load(item.getProdectModel().getImg()).into(holder.picture);
        holder.countText.setText("x" + item.getCount());
        // Regiment products show the product's regiment price; other products show the order
        // line's own price.
        if (item.getProdectModel().isRegiment()) {
            Logger.logError("isRegiment11" + item.getProdectModel().isRegiment());
            holder.priceText.setText("￥" + item.getProdectModel().getRegiment_price() + " ");
        } else {
            Logger.logError("isRegime" + item.getProdectModel().isRegiment());
            holder.priceText.setText("￥" + item.getPrice() + " ");
        }

        return convertView;
    }
}
