/*
 * Negative-button handler of the coupon exchange dialog built by CouponExchangeListener; its
 * onClick has an empty body, so choosing it sends no request.
 */
package com.pelverio.hutao.android.ui.activity.integral;

import android.view.View;

class CancelExchangeClickListener implements View.OnClickListener {
    final CouponExchangeListener owner;

    CancelExchangeClickListener(CouponExchangeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

    }
}
