package com.pelverio.hutao.android.ui.activity.order;

import android.view.View;

/** 不使用任何优惠券: drops the chosen coupon and shows the total without it. */
class NoCouponDialogListener implements View.OnClickListener {
    final ConfirmOrderActivity activity;

    NoCouponDialogListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.couponModel = null;
        activity.couponDeduct = 0.0D;
        activity.couponValueText.setText("");
        activity.couponDeductText.setText("");
        activity.totalPriceText.setText("￥" + activity.payableSum);
        activity.payTotalText.setText("￥" + activity.payableSum);
        activity.noCouponConfirmDialog.dismiss();
    }
}
