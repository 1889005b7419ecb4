/*
 * Receives the payment outcome as an error code, a message, the amount and the order serial.
 */
package com.belnofen.nine.pay.plug.callback;

public interface ResultCallback {
    void onResult(String errCode,String errMsg,String amount,String orderSno);
}
