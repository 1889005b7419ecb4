/*
 * Makes the coupon list single-choice. The tapped row's model is checked, its id is saved as the
 * activity's couponId, and the list is redrawn.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.view.View;
import android.widget.AdapterView;

import com.pelverio.hutao.model.CouponsModel;

import java.util.Iterator;

class CouponItemClickListener implements AdapterView.OnItemClickListener {
	final AccountPointCouponsActivity activity;

	CouponItemClickListener(AccountPointCouponsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CouponsModel couponsModle = this.activity.adapter.getItem(position);
		couponsModle.setIsCheck(true);
		this.activity.couponId = couponsModle.getId();
		// only the tapped coupon stays checked
		Iterator e = this.activity.adapter.getData().iterator();
		while (e.hasNext()) {
			CouponsModel model = (CouponsModel) e.next();
			// The comparison is by identity, so only the exact tapped object is skipped. For
			// example, tapping position 1 of three items leaves items 0 and 2 unchecked.
			if (model != couponsModle) {
				model.setIsCheck(false);
			}
		}
		this.activity.adapter.notifyDataSetChanged();
	}
}
