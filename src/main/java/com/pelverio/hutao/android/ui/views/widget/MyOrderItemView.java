/*
 * Shows one order. setRes writes the creation time, state, item count, freight and total into text
 * views, and hands the order's products to an OrderProductAdapter behind a nested ListView.
 * ViewUtils.setListViewHeight is called on that list after each data change. The cancel and pay
 * buttons only log their taps.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.base.platform.util.Logger;
import com.base.view.util.ViewUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.adapter.OrderProductAdapter;
import com.pelverio.hutao.model.OrderModel;

import java.util.Collection;

public class MyOrderItemView extends LinearLayout implements View.OnClickListener {

    TextView createTimeText;
    TextView stateText;
    TextView proCountText;
    TextView freightText;
    TextView totalPriceText;
    Button cancelButton;
    Button payButton;
    ListView productList;
    OrderProductAdapter productAdapter;

    public MyOrderItemView(Context context, AttributeSet attrs) {
        // This is the only constructor, and it inflates the layout at once, so every field is set
        // before setRes can be called.
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        View view = ViewUtils.inflate2(context, R.layout.vw_myorder_item, this);
        createTimeText = (TextView) ViewUtils.findView(view, R.id.vw_myorder_create_time);
        stateText = (TextView) ViewUtils.findView(view, R.id.vw_myorder_state);
        proCountText = (TextView) ViewUtils.findView(view, R.id.vw_myorder_procount);
        freightText = (TextView) ViewUtils.findView(view, R.id.vw_myorder_freight);
        totalPriceText = (TextView) ViewUtils.findView(view, R.id.vw_myorder_total_price);
        cancelButton = (Button) ViewUtils.findView(view, R.id.vw_myorder_cancel_btn);
        payButton = (Button) ViewUtils.findView(view, R.id.vw_myorder_pay_btn);
        productList = (ListView) ViewUtils.findView(view, R.id.myorderlistview);
        ViewUtils.setListViewHeight(productList);
        // 给listview赋值
        productAdapter = new OrderProductAdapter(context);
        productList.setAdapter(productAdapter);
        cancelButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The two ids differ, so at most one line is logged per click.
        if (v.getId() == R.id.vw_myorder_cancel_btn)
            Logger.logError("取消订单");
        if (v.getId() == R.id.vw_myorder_pay_btn)
            Logger.logError("付款");
    }

    public void setRes(OrderModel order) {
        createTimeText.setText(order.getCreateTime());
        stateText.setText(order.getState());
        // For 3 products, this reads 共3件商品.
        proCountText.setText("共" + order.getProCount() + "件商品");
        freightText.setText("运费：" + order.getFreightCost());
        totalPriceText.setText("实付：￥" + order.getCostAll());
        // The raw Collection cast passes the product list to replaceAll whatever its declared
        // element type is.
        productAdapter.replaceAll((Collection) order.getPros());
        // Runs after replaceAll, so the height is computed from the new rows.
        ViewUtils.setListViewHeight(productList);
    }

}
