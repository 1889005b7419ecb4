package com.pelverio.hutao.android.ui.activity.order;

import android.view.View;

/** 长按优惠券: asks whether to use no coupon at all. */
class CouponLongClickListener implements View.OnLongClickListener {
    final ConfirmOrderActivity activity;

    CouponLongClickListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.noCouponConfirmDialog.show();
        return true;
    }
}
