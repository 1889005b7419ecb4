/*
 * Caches the seven text views and the use button of a coupon row, kept as the row tag so
 * CouponsAdapter reuses them.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.Button;
import android.widget.TextView;

class CouponViewHolder2 {

    TextView nameView;
    TextView minAmountView;
    TextView valueView;
    TextView endTimeView;
    TextView extraView;
    TextView pointView;
    TextView remainView;
    Button useButton;

    final CouponsAdapter adapter;

    CouponViewHolder2(CouponsAdapter adapter) {
        this.adapter = adapter;
    }

}
