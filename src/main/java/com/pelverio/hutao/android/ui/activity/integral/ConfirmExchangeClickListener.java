/*
 * Positive-button handler of the coupon exchange dialog: a click asks CouponApi to convert the
 * coupon for the stored uid, then records the coupon id and the userId value on
 * IntegralMallActivity.
 */
package com.pelverio.hutao.android.ui.activity.integral;

import android.view.View;

import com.pelverio.hutao.api.CouponApi;
import com.pelverio.hutao.api.UserPrefs;

class ConfirmExchangeClickListener implements View.OnClickListener {
    final CouponExchangeListener owner;
    final String couponId;
    final String userId;

    ConfirmExchangeClickListener(CouponExchangeListener owner, String couponId, String userId) {
        this.owner = owner;
        this.couponId = couponId;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        // The request uses the uid from UserPrefs; the userId field is only copied to the
        // activity, where the convertCoupon reply subtracts it from the balance.
        CouponApi.getInstance().convertCoupon(owner.activity, couponId, UserPrefs.getInstance().getUid());
        owner.activity.userId = userId;
        owner.activity.couponId = couponId;
    }
}
