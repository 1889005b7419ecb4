/*
 * Reloads the coupon list from its first page when the coupon-update broadcast arrives. Any other
 * action is ignored.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CouponUpdateReceiver extends BroadcastReceiver {
    private final AccountCouponsFragment fragment;

    CouponUpdateReceiver(AccountCouponsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.hengtong.hutao.action.update.coupon".equals(action)) {
            // The page is reset to 1 before loadCoupons, so the reload starts over rather than
            // continuing from the last page.
            fragment.loadMode = 0;
            fragment.page = 1;
            fragment.loadCoupons();
        }
    }
}
