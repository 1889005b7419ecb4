/*
 * Opens the coupon info screen from AccountCouponOrderActivity whenever the watched widget reports
 * a scroll start, the same way CouponActionListener does for AccountCouponActivity.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.content.Context;

import com.pelverio.hutao.android.ui.views.widget.ScrollListener;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class CouponOrderActionListener implements ScrollListener {
	final AccountCouponOrderActivity activity;

	CouponOrderActionListener(AccountCouponOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStarted() {
		ActivityNavigator.openCouponInfo((Context) activity);
	}

	@Override
	public void onScrollStopped() {
	}
}
