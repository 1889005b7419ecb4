/*
 * Handles the confirm button of the back-press dialog. It closes the dialog and finishes every
 * activity in ActivityStack, where the empty array exempts none. It then reports code "1" with a
 * user-aborted message, the pay info's amount and its order serial to the PayHelper callback, and
 * clears PayHelper's data.
 */
package com.belnofen.nine.pay.plug.base;

import android.app.Activity;

import com.belnofen.nine.pay.plug.config.PayHelper;
import com.belnofen.nine.pay.plug.service.ActivityStack;
import com.belnofen.nine.pay.plug.view.ConfirmListener;
import com.belnofen.nine.pay.plug.view.NoticeDialog;

class CancelListener implements ConfirmListener {

    final BaseActivity activity;
    final NoticeDialog dialog;

    CancelListener(BaseActivity activity, NoticeDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        this.dialog.dismiss();
        ActivityStack.getInstance().finishAllExcept(new Activity[0]);
        // Amount and order serial are read from PayHelper here, before clearData runs on the next
        // line.
        PayHelper.getCallback().onResult("1", "用户中止支付", PayHelper.getPayInfo().getAmount(), PayHelper.getPayInfo().getOrderSno());
        PayHelper.clearData(new Object[0]);
    }
}
