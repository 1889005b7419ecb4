/*
 * Handles the WeChat pay button. Like the Alipay listener, it copies price and order id from the
 * launching intent when both exist, then starts payment with false.
 */
package com.pelverio.hutao.android.ui.activity.order;

import android.view.View;

import com.base.platform.util.Logger;

/** 微信支付点击监听器 */
class WeixinPayClickListener implements View.OnClickListener {
    final OrderLogisticsPayActivity activity;
    
    WeixinPayClickListener(OrderLogisticsPayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
    	Logger.logError("22222222222");
		// If either extra is absent, the activity keeps its existing totalPrice and orderId.
		if (activity.getIntent().getStringExtra("totalPrice") != null && activity.getIntent().getStringExtra("orderid") != null) {
			activity.totalPrice = activity.getIntent().getStringExtra("totalPrice");
			activity.orderId = activity.getIntent().getStringExtra("orderid");
			Logger.logError("paynumberssss"+activity.totalPrice + "----------" +activity.orderId);
		}
		activity.startPay(false);
	}

}
