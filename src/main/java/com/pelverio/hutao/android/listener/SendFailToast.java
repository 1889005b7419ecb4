/*
 * Runnable that shows a short toast with the send-failure text, using the callback's activity.
 */
package com.pelverio.hutao.android.listener;

import android.widget.Toast;

class SendFailToast implements Runnable {

	final SendMessageCallback callback;
	
	SendFailToast(SendMessageCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		Toast.makeText(callback.handler.activity, "发送失败！", Toast.LENGTH_SHORT).show();
	}

}
