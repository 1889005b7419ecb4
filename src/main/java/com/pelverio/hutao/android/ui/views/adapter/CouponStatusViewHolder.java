/*
 * Caches the four text views and the background layout of a coupon status row, so
 * CouponStatusAdapter can refill a recycled row without new lookups.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class CouponStatusViewHolder {
    final CouponStatusAdapter owner;
    TextView valueView;
    TextView nameView;
    TextView conditionView;
    TextView endTimeView;
    RelativeLayout background;

    CouponStatusViewHolder(CouponStatusAdapter owner) {
        this.owner = owner;
    }
}
