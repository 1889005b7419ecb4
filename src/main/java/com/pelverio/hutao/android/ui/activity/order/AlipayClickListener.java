/*
 * Handles the Alipay button on the pay screen. It copies the price and order id from the launching
 * intent onto the activity when both extras exist, then starts payment with true.
 */
package com.pelverio.hutao.android.ui.activity.order;

import android.view.View;

import com.base.platform.util.Logger;

/** 支付宝支付点击监听器 */
class AlipayClickListener implements View.OnClickListener {
    final OrderLogisticsPayActivity activity;    
    
    AlipayClickListener(OrderLogisticsPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    	Logger.logError("111111");
    	// If either extra is missing, the activity keeps the totalPrice and orderId it already
    	// held, and payment still starts.
    	if (activity.getIntent().getStringExtra("totalPrice") != null && activity.getIntent().getStringExtra("orderid") != null) {
			activity.totalPrice = activity.getIntent().getStringExtra("totalPrice");
			activity.orderId = activity.getIntent().getStringExtra("orderid");
			Logger.logError("paynumberssss"+activity.totalPrice + "----------" +activity.orderId);
    	}
    	// The Weixin listener makes this same call with false.
    	activity.startPay(true);
    }
}
