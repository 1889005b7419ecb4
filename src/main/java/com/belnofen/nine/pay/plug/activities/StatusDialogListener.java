package com.belnofen.nine.pay.plug.activities;

import android.content.DialogInterface;

import com.belnofen.nine.pay.plug.config.PayHelper;

/**
 * Click listener for the dialog shown when the plugin status check fails.
 * Terminates the payment flow and returns the result to the caller.
 */
class StatusDialogListener implements DialogInterface.OnClickListener {
    final PluginStatusHandler outer;
    /**
     * Receives the response's error code (errorCodeKey) from PluginStatusHandler, not its status.
     */
    final String status;
    final String message;

    StatusDialogListener(PluginStatusHandler outer, String status, String message) {
        this.outer = outer;
        this.status = status;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.outer.activity.appConfig.onResult(this.status, this.message,
                this.outer.activity.pluginInfo.getAmount(), this.outer.activity.pluginInfo.getOrderSno());
        PayHelper.clearData(new Object[0]);
        this.outer.activity.finish();
    }
}
