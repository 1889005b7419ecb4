/*
 * Renders each order as a row with an order code, a nested list of its goods, a summary line and a
 * status label. The fixed views of the row are cached in an OrderHolder tag. The goods sub-rows
 * are rebuilt on every bind by inflating one small layout per product into a container. Quantities
 * from all goods are summed for the summary, and the three numeric status fields are turned into
 * text by OrderStatusFormatter.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.platform.util.Logger;
import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.BaseOrderModel;
import com.pelverio.hutao.model.BaseOrderProduceModel;
import com.pelverio.hutao.utiils.format.OrderStatusFormatter;

public class OrderAdapter2 extends BaseListAdapter<BaseOrderModel> {
    /**
     * One field shared by all rows. Each getView call overwrites it with the holder of the row
     * being bound, so afterwards it refers to the last bound row.
     */
    OrderHolder holder;

    public OrderAdapter2(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.single_item_order2, parent, false);
            // The tag is set before the lookups below; they still fill the same holder object it
            // refers to.
            holder = new OrderHolder();
            convertView.setTag(holder);
            holder.goodsContainer = (LinearLayout) findView(convertView, R.id.container_goods);
            holder.orderCodeText = (TextView) findView(convertView, R.id.text_order_code);
            holder.totalText = (TextView) findView(convertView, R.id.order_total_text);
            holder.statusText = (TextView) findView(convertView, R.id.order_status);
        } else {
            holder = (OrderHolder) convertView.getTag();
        }
        BaseOrderModel item = getItem(position);
        holder.orderCodeText.setText("订单编号：" + item.getOrderCode());
        // Clearing the container first stops goods views from a previous order piling up when a
        // row is reused.
        holder.goodsContainer.removeAllViews();
        int totalNums = 0;
        for (BaseOrderProduceModel p : item.getOrdergoods()) {
            // A fresh sub-view is inflated for each product on every bind; these sub-views are not
            // recycled.
            View goodView = inflater.inflate(R.layout.single_item_goods_order2, null, false);
            ImageView imgImage = (ImageView) findView(goodView, R.id.image_goods);
            TextView nameText = (TextView) findView(goodView, R.id.text_name);
            TextView priceText = (TextView) findView(goodView, R.id.text_price2);
            TextView originalPriceText = (TextView) findView(goodView, R.id.text_ordinal_price);
            TextView countText = (TextView) findView(goodView, R.id.text_count2);
            TextView refundment = (TextView) findView(goodView, R.id.text_refundment);
            // "0", "1" and "2" map to the three refund labels. Any other value, including null,
            // leaves the freshly inflated label at its layout default.
            if("0".equals(p.getRefundment())){
                refundment.setText("退款中");
            }else if("1".equals(p.getRefundment())){
                refundment.setText("退款失败");
            }else if("2".equals(p.getRefundment())){
                refundment.setText("退款成功");
            }
            // The image string is passed to Glide as given, with no base URL prepended.
            Glide.with(context).load(p.getImg()).into(imgImage);
            nameText.setText(p.getName());
            priceText.setText("￥" + p.getReal_price());
            originalPriceText.setText("￥" + p.getGoods_price());
            countText.setText("x" + p.getGoods_nums());
            holder.goodsContainer.addView(goodView);
            // Example: two goods with counts "2" and "3" give totalNums 5. A count that is not a
            // decimal integer makes parseInt throw a NumberFormatException, which this loop does
            // not catch.
            totalNums += Integer.parseInt(p.getGoods_nums());
        }

        // Example: totalNums 5, act_final_sum "120.00" and real_freight "10" give "共5件商品
        // 合计：￥120.00（含运费￥:10)".
        holder.totalText.setText("共" + totalNums + "件商品 合计：￥"+item.getAct_final_sum()+"（含运费￥:"+item.getReal_freight()+")");
        try
        {
            // If any of the three fields is null or not numeric, parseInt throws and the error is
            // logged. The status label then keeps its previous text, which on a reused row is the
            // status of the order shown before.
            int status = Integer.parseInt(item.getStatus());
            int payStatus = Integer.parseInt(item.getPay_status());
            int distributionStatus = Integer.parseInt(item.getDistribution_status());
            holder.statusText.setText(OrderStatusFormatter.statusText(status,payStatus,distributionStatus));
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(),e);
        }
        return convertView;
    }
}
