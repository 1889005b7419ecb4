/*
 * Handles the add-coupon click. It reads the code and name fields from the owning coupons fragment
 * and asks CouponApi to add the coupon, with that fragment as the receiver.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.base.platform.util.ToastUtils;
import com.pelverio.hutao.api.CouponApi;

/**
 * 添加优惠券点击事件
 */
class AccountCouponsLoginListener implements View.OnClickListener {

	final AccountCouponsFragment owner;

	AccountCouponsLoginListener(final AccountCouponsFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View v) {
		// 取出输入值
		String code = owner.searchCodeEdit.getText().toString();
		String name = owner.searchNameEdit.getText().toString();
		// Both fields must be non-empty; a blank field stops the request and only shows a toast.
		if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(name)) {
			CouponApi.getInstance().addCoupon(owner, code, name);
		} else {
			ToastUtils.show2("卡号和密码不能为空");
		}
	}
}
