/*
 * Handles the reply to an SMS verification-code request from WithUnbindInfoActivity. It closes the
 * loading dialog and parses the reply with the plugin id. Status "0" confirms the send, keeps the
 * returned "mp_orderid" as smsToken and increments smsRequestCount. Other statuses go to
 * ResultHandler. An empty parse shows a network-error dialog.
 */
package com.belnofen.nine.pay.plug.activities;

import android.os.Handler;
import android.os.Message;

import com.belnofen.nine.pay.plug.config.ParamKeys;
import com.belnofen.nine.pay.plug.config.PayHelper;
import com.belnofen.nine.pay.plug.service.ResultHandler;
import com.belnofen.nine.pay.plug.util.DialogUtil;
import com.belnofen.nine.pay.plug.util.ResponseParser;

import java.util.Map;

class SmsCodeUnbindHandler extends Handler {
    final WithUnbindInfoActivity activity;

    SmsCodeUnbindHandler(WithUnbindInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        DialogUtil.dismissLoading();
        Map<String, String> params = ResponseParser.parseResponse((String) msg.obj, PayHelper.getPluginId(), "");
        if (params != null && params.size() != 0) {
            String result = (String) params.get(ParamKeys.statusKey);
            if ("0".equals(result)) {
                DialogUtil.showDialog(activity.context, "短信验证码发送成功！");
                // Replaced on every successful send, so only the latest code's id is kept. The
                // value is null if the key is absent.
                activity.smsToken = params.get("mp_orderid");
                // Incremented only on success. Failed requests do not change the count.
                activity.smsRequestCount += 1;
            } else {
                ResultHandler.handleResult(activity, params);
            }
        } else {
            DialogUtil.showDialog(activity.context, "网络连接异常，请稍后再试！");
        }
    }
}
