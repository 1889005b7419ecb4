/*
 * Button listener for a dialog in SplashDataInitActivity. A click ends the payment with code "1"
 * and a parameter-format message, clears PayHelper's data and finishes the activity.
 */
package com.belnofen.nine.pay.plug.activities;

import android.content.DialogInterface;

import com.belnofen.nine.pay.plug.config.PayHelper;

class ParamErrorDialogListener implements DialogInterface.OnClickListener {
    final SplashDataInitActivity activity;

    ParamErrorDialogListener(SplashDataInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.appConfig.onResult("1", "参数格式不正确，请联系客服人员",
                this.activity.pluginInfo.getAmount(), this.activity.pluginInfo.getOrderSno());
        PayHelper.clearData(new Object[0]);
        this.activity.finish();
    }
}
