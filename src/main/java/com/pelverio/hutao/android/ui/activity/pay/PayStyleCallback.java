/*
 * Handles the server's reply to a change of payment method for the adapter row at position. On a
 * true result it clears every row's check and copies that row's payType into PayMentActivity. It
 * maps the payType to the payTypeIndex that PayClickListener branches on, then checks the row and
 * refreshes the list. Otherwise it only shows a failure toast; the failure, start and finish
 * callbacks do nothing.
 */
package com.pelverio.hutao.android.ui.activity.pay;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.ToastUtils;
import com.pelverio.hutao.model.ChangePayStyle;
import com.pelverio.hutao.model.PayTypeModel;

import java.io.Serializable;

class PayStyleCallback implements DataCallback {
	final PayMentActivity activity;
	final int position;

	PayStyleCallback(PayMentActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onFailure(Exception e) {
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onRequestStart() {

	}

	@Override
	public void onSuccess(Serializable arg0, int arg1, boolean arg2, Object arg3) {
		ChangePayStyle style = (ChangePayStyle) arg0;
		// parseBoolean is true only for "true", ignoring case, so null or any other text counts as
		// a failure.
		if (Boolean.parseBoolean(style.getResult())) {
			for (PayTypeModel model : activity.payTypeAdapter.getData()) {
				model.setCheck(false);
			}
			activity.payType = activity.payTypeAdapter.getItem(position).getPayType();
			// 12为支付宝，21为微信支付，BANK_CARD_PAY_TYPE为银行卡支付
			if (activity.payType.equals("12")) {
				activity.payTypeIndex = 0;
			} else if (activity.payType.equals("21")) {
				activity.payTypeIndex = 1;
			} else if (activity.payType.equals(PayMentActivity.BANK_CARD_PAY_TYPE)) {
				// A payType that matches none of the three codes keeps the previous payTypeIndex,
				// even though payType itself has changed.
				activity.payTypeIndex = 2;
			}
			activity.payTypeAdapter.getItem(position).setCheck(true);
			activity.payTypeAdapter.notifyDataSetChanged();
			ToastUtils.show2("更新成功");
		} else {
			ToastUtils.show2("更新失败");
		}
	}

}
