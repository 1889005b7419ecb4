/*
 * Runnable that shows a short toast with the send-success text, using the callback's activity.
 */
package com.pelverio.hutao.android.listener;

import android.widget.Toast;

class SendSuccessToast implements Runnable {

	final SendMessageCallback callback;
	
	SendSuccessToast(SendMessageCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		Toast.makeText(callback.handler.activity, "发送成功！", Toast.LENGTH_SHORT).show();
	}

}
