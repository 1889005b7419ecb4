/*
 * On click, restores the activity's background alpha to 1 and dismisses the given order detail
 * popup.
 */
package com.belnofen.nine.pay.plug.view;

import android.app.Activity;
import android.view.View;
import com.belnofen.nine.pay.plug.util.DialogUtil;

class OrderDetailCloseListener implements View.OnClickListener {
	final OrderDetailPopup popup;
	final Activity activity;

	OrderDetailCloseListener(OrderDetailPopup popup, Activity activity) {
		this.popup = popup;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogUtil.setBackgroundAlpha(activity, 1f);
		popup.dismiss();
	}
}
