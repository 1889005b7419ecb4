/*
 * Builds one list row per confirmed order, listing the order's goods along with seller, total and
 * delivery lines. A row's fixed views are found once and cached in an OrderViewHolder tag. On
 * every bind, the goods container is emptied and refilled with a newly inflated goods view for
 * each product, so goods views are never recycled.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.BaseConformOrdermodel;
import com.pelverio.hutao.model.BaseOrderProduceLlistViewModel;

import java.util.List;

public class OrderAdapter extends BaseListAdapter<BaseConformOrdermodel> {

    /**
     * Holds the holder of whichever row was bound last; getView reassigns it on each call before
     * using it.
     */
    private OrderViewHolder viewHolder;

    public OrderAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order, parent, false);

            viewHolder = new OrderViewHolder();
            convertView.setTag(viewHolder);

            viewHolder.totalView = (TextView) findView(convertView, R.id.total);
            viewHolder.noteInput = (EditText) findView(convertView, R.id.note);
            viewHolder.sellerView = (TextView) findView(convertView, R.id.seller);
            viewHolder.deliveryFeeView = (TextView) findView(convertView, R.id.delivery_fee);
            viewHolder.deliveryNameView = (TextView) findView(convertView, R.id.delivery_name);

            viewHolder.goodsContainer = (LinearLayout) convertView.findViewById(R.id.goods_container);

        } else {
            viewHolder = (OrderViewHolder) convertView.getTag();
        }

        BaseConformOrdermodel orderModel = getItem(position);

        List<BaseOrderProduceLlistViewModel> goodsList = orderModel.getGoodsList();
        // Clearing first keeps a recycled row from showing the previous order's goods beneath the
        // new ones.
        viewHolder.goodsContainer.removeAllViewsInLayout();

        for (BaseOrderProduceLlistViewModel produceModel : goodsList) {
            View goodsView = inflater.inflate(R.layout.item_order_goods, parent, false);

            TextView nameView = (TextView) goodsView.findViewById(R.id.name);
            TextView priceView = (TextView) goodsView.findViewById(R.id.price);
            TextView countView = (TextView) goodsView.findViewById(R.id.count);
            ImageView iconView = (ImageView) goodsView.findViewById(R.id.image);

            nameView.setText(produceModel.getName());
            // An empty or null group price falls back to the sell price; for example, a group
            // price of "" and a sell price of 9.9 shows ￥9.9.
            if (TextUtils.isEmpty(produceModel.getRegiment_price())) {

                priceView.setText("￥" + produceModel.getSell_price());
            } else {
                priceView.setText("￥" + produceModel.getRegiment_price());
            }
            countView.setText("x" + produceModel.getCount());

            Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + produceModel.getImg()).into(iconView);

            viewHolder.goodsContainer.addView(goodsView);
        }

        // The count is the number of goods entries, not the sum of their quantities: two entries
        // with counts 3 and 1 show 总共2件.
        viewHolder.totalView.setText("总共" + goodsList.size() + "件   合计 ￥" + orderModel.getAct_final_sum());
        // Requires at least one goods entry, because the seller name is read from the first entry
        // only.
        viewHolder.sellerView.setText("商家：" + goodsList.get(0).getSeller_name());

        viewHolder.deliveryFeeView.setText("运费：￥" + orderModel.getDeliveryPrice() + "元");
        viewHolder.deliveryNameView.setText("配送：" + orderModel.getDeliveryName());

        return convertView;
    }
}
