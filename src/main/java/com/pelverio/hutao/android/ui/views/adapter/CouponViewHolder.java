/*
 * Caches a coupon row's text views, its icon and the four background views that CouponAdapter
 * repaints to switch between its two can-use looks.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class CouponViewHolder {
    final CouponAdapter owner;
    TextView valueView;
    ImageView iconView;
    TextView endTimeView;
    TextView conditionView;
    View leftBg;
    View rightBg;
    View centerBg;
    View bgView;

    CouponViewHolder(CouponAdapter owner) {
        this.owner = owner;
    }
}
