/*
 * List adapter for the products in an order: each row shows the image, the name, the paid price
 * and the list price, plus an action button whose role depends on the action string given at
 * construction. With "RefundMoney", the button offers a refund request or gives way to a refund
 * status text; any other action shows a review button. The adapter itself handles button clicks:
 * it reads the row's product from the button's tag and opens the next screen with the same action.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.BaseOrderProduceModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

public class OrderProduceAdapter extends BaseListAdapter<BaseOrderProduceModel> implements View.OnClickListener {
    /**
     * Selects refund or review mode; getView compares it with "RefundMoney", and a click forwards
     * it unchanged.
     */
    private String action = "";
    public OrderProduceAdapter(Context context, String action) {
        super(context);
        this.action = action;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        BaseOrderProduceModel orderModel = getItem(i);
        OrderProduceViewHolder holder;
        if(view == null)
        {
            holder = new OrderProduceViewHolder(this);
            view = LayoutInflater.from(context).inflate(2130903348, null);
            holder.imageView = (ImageView)findView(view, R.id.iv_order_produce_image);
            holder.nameView = (TextView)findView(view, R.id.tv_produce_name);
            holder.priceView = (TextView)findView(view, R.id.tv_produce_price);
            holder.goodsPriceView = (TextView)findView(view, R.id.tv_produce_original_price);
            holder.actionView = (TextView)findView(view, R.id.tv_order_action);
            // One click listener, the adapter itself, serves all rows; the product comes from the
            // view tag set on each bind.
            holder.actionView.setOnClickListener(this);

            holder.statusView = (TextView)findView(view, R.id.tv_order_status);

            view.setTag(holder);
        } else
        {
            holder = (OrderProduceViewHolder)view.getTag();
        }
        if("RefundMoney".equals(action)){
            //判断是否已申请退款(针对退款列表而言)
            if(orderModel.getRefundment().equals("-1")){
                // Refundment "-1" means no refund has been requested, so the button is shown; "0",
                // "1" and "2" show in progress, failed and succeeded.
                holder.actionView.setText("申请退款");
                holder.actionView.setVisibility(View.VISIBLE);
                holder.statusView.setVisibility(View.GONE);
            }else{
                //显示退款状态
                holder.actionView.setVisibility(View.GONE);
                holder.statusView.setVisibility(View.VISIBLE);
                if("0".equals(orderModel.getRefundment())){
                    holder.statusView.setText("退款中");
                }else if("1".equals(orderModel.getRefundment())){
                    holder.statusView.setText("退款失败");
                }else if ("2".equals(orderModel.getRefundment())){
                    holder.statusView.setText("退款成功");
                }
            }
        }else{
            holder.actionView.setText("去评价");
        }
        // Tagging the button with this row's product on every bind keeps the click acting on the
        // current item when a row is recycled.
        holder.actionView.setTag(orderModel);

        Glide.with(context).load(orderModel.getImg()).centerCrop().into(holder.imageView);
        holder.nameView.setText(orderModel.getName());
        holder.priceView.setText("￥"+orderModel.getReal_price());
        holder.goodsPriceView.setText("￥"+orderModel.getGoods_price());
        return view;
    }

    @Override
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_order_action:
                // Passes the tapped row's product along with this adapter's action string.
                ActivityNavigator.openProduceCommentsPictureForGoods(context, (BaseOrderProduceModel) view.getTag(),action);
                break;
        }
    }
}
