/*
 * Click listener that forwards every click to the retry handler's retry method.
 */
package com.pelverio.hutao.android.listener;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

	final RetryHandler retryHandler;
	
	RetryClickListener(RetryHandler retryHandler) {
		this.retryHandler = retryHandler;
	}
	
	@Override
	public void onClick(View v) {
		retryHandler.retry();
	}

}
