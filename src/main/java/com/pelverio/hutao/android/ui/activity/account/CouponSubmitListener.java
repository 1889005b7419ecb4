/*
 * Adds a coupon from the order screen using the typed card number and password. The request goes
 * through CouponApi only when both fields are non-empty; otherwise a toast asks for both.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.text.TextUtils;
import android.view.View;

import com.base.platform.util.ToastUtils;
import com.pelverio.hutao.api.CouponApi;

class CouponSubmitListener implements View.OnClickListener {
	final AccountCouponOrderActivity activity;

	CouponSubmitListener(AccountCouponOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String code = activity.codeInput.getText().toString();
		String password = activity.passwordInput.getText().toString();
		if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(password)) {
			CouponApi.getInstance().addCoupon(activity, code, password);
		} else {
			ToastUtils.show2("卡号和密码不能为空");
		}
	}
}
