/*
 * Lists shop products as rows with a name, current and original prices, a status text and two
 * buttons. Each row uses a ProductViewHolder cached in its tag. Both buttons get a
 * ProductClickListener built with the row's position, so either button reports that position.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.view.adapter.BaseListAdapter;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.BaseProdectModel;

public class ProductAdapter3 extends BaseListAdapter<BaseProdectModel> {

    public ProductAdapter3(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductViewHolder holder;
        if (convertView == null) {
            holder = new ProductViewHolder();
            // Inflated without a parent; the list attaches the row when it is returned.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_shop_product, null);

            holder.pictureView = (ImageView) convertView.findViewById(R.id.product_picture);
            holder.nameText = (TextView) convertView.findViewById(R.id.product_name);
            holder.priceText = (TextView) convertView.findViewById(2131558914);
            holder.originalPriceText = (TextView) convertView.findViewById(2131559133);
            holder.statusText = (TextView) convertView.findViewById(R.id.order_status);
            holder.leftButton = (Button) convertView.findViewById(R.id.left_button);
            holder.rightButton = (Button) convertView.findViewById(R.id.right_button);

            convertView.setTag(holder);
        } else {
            holder = (ProductViewHolder) convertView.getTag();
        }

        BaseProdectModel item = getItem(position);

        holder.nameText.setText(item.getName());
        // Prices are set exactly as the model returns them, with no currency prefix, unlike
        // GoodsAdapter2.
        holder.priceText.setText(item.getCurrentPrice());
        holder.originalPriceText.setText(item.getOrdinalPrice());
        holder.statusText.setText("等待实现");
        // Listeners are rebuilt on every bind so a recycled row reports its new position, not the
        // one it was first inflated for.
        holder.leftButton.setOnClickListener(new ProductClickListener(position));
        holder.rightButton.setOnClickListener(new ProductClickListener(position));

        return convertView;
    }
}
