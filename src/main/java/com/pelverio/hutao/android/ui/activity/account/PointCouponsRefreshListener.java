/*
 * Reloads the point-coupon list by calling the activity's initData again whenever the bound view
 * is clicked.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.view.View;

class PointCouponsRefreshListener implements View.OnClickListener {
	final AccountPointCouponsActivity activity;

	PointCouponsRefreshListener(AccountPointCouponsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.initData();
	}
}
