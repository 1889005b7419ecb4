/*
 * Use-button handler for a CouponsAdapter row: on click it passes the bound coupon's id and point
 * value to the adapter's CouponActionListener, which is read at click time.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.model.CouponsModel;

class CouponClickListener implements View.OnClickListener {
    final CouponsAdapter adapter;
    final CouponsModel model;

    CouponClickListener(CouponsAdapter adapter, CouponsModel item) {
        this.adapter = adapter;
        this.model = item;
    }

    @Override
    public void onClick(final View v) {
        adapter.listener.onUse(model.getId(), model.getPoint());
    }
}
