/*
 * Handles the plugin authorization check in SplashDataInitActivity's start-up. Status "0" moves
 * the flow on to fetchSecureLinkInfo. Status "1", "2" or any other value shows a dialog whose
 * button reports the server's error code and description through StatusDialogListener and ends the
 * payment. An unreadable response reports code "1" at once and finishes.
 */
package com.belnofen.nine.pay.plug.activities;

import android.os.Handler;
import android.os.Message;

import com.belnofen.nine.pay.plug.config.ParamKeys;
import com.belnofen.nine.pay.plug.config.PayHelper;
import com.belnofen.nine.pay.plug.util.DialogUtil;
import com.belnofen.nine.pay.plug.util.ResponseParser;

import java.util.Map;

class PluginStatusHandler extends Handler {
    final SplashDataInitActivity activity;

    PluginStatusHandler(SplashDataInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Map<String, String> result = ResponseParser.parseResponse((String) msg.obj, "", "");
        if (result != null && result.size() != 0) {
            String code = result.get(ParamKeys.errorCodeKey);
            String message = result.get(ParamKeys.errorDescKey);
            String dialogMessage;
            // Switching on a String calls its hashCode, so a response without a status value
            // throws NullPointerException instead of reaching the default case.
            switch (result.get(ParamKeys.statusKey)) {
                case "0":
                    // The return skips the dialog below, so on success the activity stays open and
                    // the flow carries on.
                    this.activity.fetchSecureLinkInfo();
                    return;
                case "1":
                    dialogMessage = "插件鉴权失败，无法进行支付！";
                    break;
                case "2":
                    dialogMessage = "没有支付权限，无法进行支付！";
                    break;
                default:
                    dialogMessage = "未知异常，请联系客服人员！";
                    break;
            }
            // The dialog's button reports the error code and message of this response to the caller.
            DialogUtil.showDialog(this.activity.context, null, dialogMessage,
                    new StatusDialogListener(this, code, message));
        } else {
            // An empty or unparsable response skips the dialog and ends the payment right away.
            DialogUtil.showMessage(this.activity.context, "网络连接异常，请稍后再试！");
            this.activity.appConfig.onResult("1", "网络连接异常，请稍后再试！",
                    this.activity.pluginInfo.getAmount(), this.activity.pluginInfo.getOrderSno());
            PayHelper.clearData(new Object[0]);
            this.activity.finish();
        }
    }
}
