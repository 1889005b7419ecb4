/*
 * Serves as the confirm action for a notice dialog. On confirm it reports the code, the message,
 * the order amount and the order number to the ResultCallback, then finishes every activity
 * recorded in ActivityStack. It clears PayHelper data last, so the order values are read before
 * they are cleared.
 */
package com.belnofen.nine.pay.plug.service;

import android.app.Activity;

import com.belnofen.nine.pay.plug.beans.OrderBean;
import com.belnofen.nine.pay.plug.callback.ResultCallback;
import com.belnofen.nine.pay.plug.config.PayHelper;
import com.belnofen.nine.pay.plug.view.ConfirmListener;

final class ResultConfirmListener implements ConfirmListener {
    final ResultCallback callback;
    final String code;
    final String message;
    final OrderBean orderInfo;

    ResultConfirmListener(ResultCallback callback, String code, String message, OrderBean orderInfo) {
        this.callback = callback;
        this.code = code;
        this.message = message;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onConfirm() {
        callback.onResult(code, message, orderInfo.getAmount(), orderInfo.getOrderSno());

        ActivityStack.getInstance().finishAllExcept(new Activity[0]);
        PayHelper.clearData();
    }
}
