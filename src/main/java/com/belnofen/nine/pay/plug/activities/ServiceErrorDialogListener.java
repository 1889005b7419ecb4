package com.belnofen.nine.pay.plug.activities;

import android.content.DialogInterface;

import com.belnofen.nine.pay.plug.config.PayHelper;

/**
 * Button listener for a dialog in SplashDataInitActivity. A click ends the payment with code "1"
 * and a message about an empty parameter, clears PayHelper's data and finishes the activity.
 */
class ServiceErrorDialogListener implements DialogInterface.OnClickListener {
    final SplashDataInitActivity activity;

    ServiceErrorDialogListener(SplashDataInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.appConfig.onResult("1", "存在空的参数，请联系客服人员",
                this.activity.pluginInfo.getAmount(), this.activity.pluginInfo.getOrderSno());
        PayHelper.clearData(new Object[0]);
        this.activity.finish();
    }
}
