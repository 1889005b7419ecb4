/*
 * Payment plugin result callback that only writes the failed order number, amount, error code and
 * description to logcat; it changes neither the activity nor its UI.
 */
package com.pelverio.hutao.android.ui.activity.pay;

import android.util.Log;

import com.belnofen.nine.pay.plug.callback.ResultCallback;

class PayFailListener implements ResultCallback {
	final PayMentActivity activity;

	PayFailListener(PayMentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String errcode, String errdesc, String amount,
			String orderno) {
		Log.i("BackListener", "订单失败：orderno=" + orderno + ";amount=" + amount
				+ ";errcode=" + errcode + ";errdesc=" + errdesc);
	}
}
