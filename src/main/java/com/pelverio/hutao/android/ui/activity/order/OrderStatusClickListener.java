/*
 * Handles the status buttons on the order detail screen by label. Pay opens the pay flow with the
 * activity's final sum and closes this screen, confirm receipt calls OrderRequest, and the
 * show-order label has no action.
 */
package com.pelverio.hutao.android.ui.activity.order;

import android.view.View;
import android.widget.Button;

import com.pelverio.hutao.model.BaseOrderModel;
import com.pelverio.hutao.api.OrderRequest;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

/** 订单状态按钮点击事件监听 */
class OrderStatusClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    final BaseOrderModel      orderModel;
    
    OrderStatusClickListener(OrderDetailActivity activity, BaseOrderModel dailyOrderModel) {
        this.activity = activity;
        this.orderModel = dailyOrderModel;//单个订单
    }
    
    @Override
    public void onClick(View view) {
    	Button button = (Button) view;
    	if (button.getText().toString().equals("我要晒单")) {
    	}
    	if (button.getText().toString().equals("付款")) {
    		// Only the pay path checks for a null order; the confirm path below assumes orderModel
    		// is set.
    		if ( orderModel != null) {
    			// actFinalSum is passed for both amount arguments.
    			ActivityNavigator.pay(activity, orderModel.getOrderId(), activity.actFinalSum, activity.actFinalSum);
            	activity.finish();
        	}
		}
    	if (button.getText().toString().equals("确认收货")) {
    		OrderRequest.getInstance().confirmOrder(activity, orderModel.getOrderId());
		}
    }
}
