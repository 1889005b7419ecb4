/*
 * Runs the Alipay SDK pay call with a prepared order string and hands the raw result string to the
 * activity's handler as message what 1, where PayResultHandler parses it.
 */
package com.pelverio.hutao.android.ui.activity.order;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {
    final OrderLogisticsPayActivity activity;
    final String payInfo;
    
    
    AlipayPayRunnable(OrderLogisticsPayActivity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

	@Override
	public void run() {
		PayTask alipay = new PayTask(activity);
		// This waits for the SDK to return a result, so the UI is not touched here and the result
		// goes back through the handler.
		String result = alipay.pay(payInfo);
		
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}

}
