package com.pelverio.hutao.android.ui.activity.account;

import com.pelverio.hutao.android.ui.views.widget.ScrollListener;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

/**
 * Opens the coupon info screen from AccountCouponActivity as soon as the watched widget reports a
 * scroll start. The stop callback does nothing.
 */
class CouponActionListener implements ScrollListener {
	final AccountCouponActivity activity;

	CouponActionListener(AccountCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStarted() {
		ActivityNavigator.openCouponInfo(activity);
	}

	@Override
	public void onScrollStopped() {
	}
}
