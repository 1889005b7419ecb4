/*
 * Hands the coupon stored in the clicked view's tag back to the calling screen under the modle
 * extra with result code -1 (RESULT_OK), then closes.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.content.Intent;
import android.view.View;

import com.pelverio.hutao.model.CouponsModel;

class CouponSelectListener implements View.OnClickListener {
	final AccountCouponOrderActivity activity;

	CouponSelectListener(AccountCouponOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			// If the tag is not a CouponsModel, the cast throws and the empty catch swallows it,
			// so the screen stays open with no result set.
			CouponsModel couponsModel = (CouponsModel) v.getTag();
			Intent intent = new Intent();
			intent.putExtra("modle", couponsModel);
			activity.setResult(-1, intent);
			activity.finish();
		} catch (Exception e) {
		}
	}
}
