/*
 * Runs on the background thread started by PayClickListener. It calls the Alipay SDK's blocking
 * pay with the signed order string and posts the raw result to activity.handler as message 1 for
 * PayResultHandler.
 */
package com.pelverio.hutao.android.ui.activity.pay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayTaskRunnable implements Runnable {
	final PayClickListener listener;
	final String payInfo;

	PayTaskRunnable(PayClickListener listener, String payInfo) {
		this.listener = listener;
		this.payInfo = payInfo;
	}

	public void run() {
		// 构造PayTask对象
		PayTask alipay = new PayTask(listener.activity);
		// 调用支付接口，获取支付结果
		String result = alipay.pay(payInfo);

		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		listener.activity.handler.sendMessage(msg);
	}
}
