/*
 * Callback that CouponClickListener calls with a coupon's id and points when its use button is
 * clicked.
 */
package com.pelverio.hutao.android.ui.views.adapter;

public interface CouponActionListener {

    void onUse(String propId, String prop_points);
}
