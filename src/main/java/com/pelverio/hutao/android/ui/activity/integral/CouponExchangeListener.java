/*
 * Handles a coupon's use action from CouponsAdapter by showing a yes/no confirmation dialog; the
 * positive button gets a ConfirmExchangeClickListener carrying the coupon id and userId, and both
 * buttons receive this listener so they reach IntegralMallActivity through it.
 */
package com.pelverio.hutao.android.ui.activity.integral;

import com.pelverio.hutao.android.ui.views.adapter.CouponActionListener;
import com.pelverio.hutao.android.ui.views.widget.actionsheet.ActionSheetDialog2;

class CouponExchangeListener implements CouponActionListener {
    final IntegralMallActivity activity;

    CouponExchangeListener(IntegralMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUse(String couponId,String userId) {
        new ActionSheetDialog2(activity).build()
                .setTitle("提示")
                .setMessage("确认兑换该优惠券？")
                .setPositiveButton("是", new ConfirmExchangeClickListener(this,couponId,userId))
                .setNegativeButton("否", new CancelExchangeClickListener(this))
                .show();
    }
}
