/*
 * Receives send results and posts a failure or success toast to the activity's UI thread. Progress
 * reports are ignored.
 */
package com.pelverio.hutao.android.listener;

import com.easemob.EMCallBack;

class SendMessageCallback implements EMCallBack {

	final RetryHandler handler;
	
	SendMessageCallback(RetryHandler retryHandler) {
		this.handler = retryHandler;
	}

	@Override
	public void onError(int errorCode, String arg1) {
		// The callback may arrive off the main thread, so the toast is posted with runOnUiThread.
		handler.activity.runOnUiThread(new SendFailToast(this));
	}

	@Override
	public void onProgress(int arg0, String arg1) {

	}

	@Override
	public void onSuccess() {
		handler.activity.runOnUiThread(new SendSuccessToast(this));
	}
}
