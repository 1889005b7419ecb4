/*
 * Dispatches taps on the order detail action buttons by their visible text: review, refund,
 * cancel, delete or view logistics. Review and refund navigate to other screens with the order's
 * goods. Cancel and delete call OrderRequest with the order id, with the activity as the callback
 * target. Logistics takes the order code from the common model. Any other label does nothing.
 */
package com.pelverio.hutao.android.ui.activity.order;

import android.view.View;
import android.widget.Button;

import com.base.platform.util.Logger;
import com.pelverio.hutao.model.BaseOrderModel;
import com.pelverio.hutao.model.BaseOrderProduceModel;
import com.pelverio.hutao.model.CommonBaseOrderModel;
import com.pelverio.hutao.api.OrderRequest;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

/** 订单按钮点击事件监听 */
class OrderButtonClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    final BaseOrderModel      orderModel;
    final CommonBaseOrderModel commonOrderModel;
    
    
    OrderButtonClickListener(OrderDetailActivity activity, BaseOrderModel orderModel,CommonBaseOrderModel commonOrderModel) {
        this.activity = activity;
        this.orderModel = orderModel;
        this.commonOrderModel = commonOrderModel;
    }
    
    @Override
    public void onClick(View view) {
        final Button button = (Button)view;
        // Buttons are told apart only by their text, so a label that does not match one of these
        // strings exactly triggers no action.
        if (button.getText().toString().equals("评价")) {
        	// With a single goods item, that item goes straight to its review page; with several,
        	// the whole order model is passed instead.
        	if (orderModel.getOrdergoods().size() == 1) {
        		Logger.logError("325235" + activity.orderCode);
        		//跳转到晒图评价页
            	ActivityNavigator.openProduceCommentsPictureWithOrder(activity, activity.orderCode, orderModel.getOrdergoods().get(0), "Comment");
        	} else {
        		Logger.logError("325235" + activity.orderCode);
            	//跳转到晒图评价页
            	ActivityNavigator.openProduceCommentsPicture(activity, activity.orderCode, orderModel, "Comment");
        	}
        }
        if (button.getText().toString().equals("申请退款")) {
        	// Requires at least one goods item, because the refund page receives only the first
        	// one, cast to BaseOrderProduceModel.
        	Logger.logError("modelsss" + orderModel.toString() + "---" + orderModel.getOrdergoods().get(0).getGoods_id() + "--");
        	//跳转到申请退款页
        	ActivityNavigator.openProduceReturnMoneyPicture(activity, (BaseOrderProduceModel)orderModel.getOrdergoods().get(0));
        }
        if (button.getText().toString().equals("取消订单")) {
        	//调用取消订单接口：传入订单id
        	OrderRequest.getInstance().cancelOrder(activity, orderModel.getOrderId());
        }
        if (button.getText().toString().equals("删除")) {
        	OrderRequest.getInstance().deleteOrder(activity, orderModel.getOrderId());
        }
        if (button.getText().toString().equals("查看物流")) {
        	// The order code is read from commonOrderModel, so that model and its data must be
        	// non-null whenever this label is shown.
        	ActivityNavigator.openOrderLogistics(activity, orderModel, commonOrderModel.getData().getOrderCode());
        }
    }
}
