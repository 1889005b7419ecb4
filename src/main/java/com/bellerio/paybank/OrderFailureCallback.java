/*
 * Failure callback for the payment plug-in that only writes the order number, amount, error code
 * and error description to the log under PayDemo1's tag.
 */
package com.bellerio.paybank;

import android.util.Log;

import com.belnofen.nine.pay.plug.callback.ResultCallback;

class OrderFailureCallback implements ResultCallback {

    final PayDemo1 demo;

    OrderFailureCallback(PayDemo1 demo) {
        this.demo = demo;
    }

    @Override
    public void onResult(String errcode, String errdesc, String amount, String orderno) {
        Log.i(demo.logTag, "订单失败：orderno=" + orderno + ";amount=" + amount + ";errcode=" + errcode + ";errdesc=" + errdesc);
    }

}
