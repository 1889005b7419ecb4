/*
 * Handles the secure-link reply during splash start-up. On status "0", the plugin-id and
 * session-id fields are decrypted with the current plugin id and saved in preferences together
 * with the raw sukey value. PayHelper's cached copies are then refreshed and loadBankList
 * continues. A status other than "0" shows a dialog whose SplashExitListener reports and finishes
 * only when the user clicks. A failed parse or an exception reports and finishes at once.
 */
package com.belnofen.nine.pay.plug.activities;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.belnofen.nine.pay.plug.config.ParamKeys;
import com.belnofen.nine.pay.plug.config.PayHelper;
import com.belnofen.nine.pay.plug.crypto.DesUtils;
import com.belnofen.nine.pay.plug.util.DialogUtil;
import com.belnofen.nine.pay.plug.util.PrefUtils;
import com.belnofen.nine.pay.plug.util.ResponseParser;

import java.util.Map;

class SplashResultHandler extends Handler {
    final SplashDataInitActivity activity;

    SplashResultHandler(SplashDataInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Uses the plugin id held before any value from this reply is saved.
        Map<String, String> params = ResponseParser.parseResponse((String) msg.obj, PayHelper.getPluginId(), "");
        if (params == null || params.size() == 0) {
            DialogUtil.showDialog(activity.context, "网络连接异常，请稍后再试！");
            activity.appConfig.onResult("1", "网络连接异常，请稍后再试！",
                    activity.pluginInfo.getAmount(), activity.pluginInfo.getOrderSno());
            PayHelper.clearData(new Object[0]);
            activity.finish();
            return;
        }

        String errorCode = params.get(ParamKeys.errorCodeKey);
        String errorMsg = params.get(ParamKeys.errorDescKey);
        if (!"0".equals(params.get(ParamKeys.statusKey))) {
            // Reporting and finishing wait for the dialog click here, unlike the other failures in
            // this method, which finish immediately.
            DialogUtil.showDialog(activity.context, null, "无法建立安全连接！", new SplashExitListener(this, errorCode, errorMsg));
            return;
        }

        try {
            // Both encrypted fields are decrypted with this one key, read before the preferences
            // change. The sukey value is stored as received, without decryption.
            String pluginId2 = PayHelper.getPluginId();
            String hmacKey = DesUtils.decrypt(params.get(ParamKeys.pluginIdKey), pluginId2);
            String publicKey = params.get(ParamKeys.sukeyKey);
            String sessionId2 = DesUtils.decrypt(params.get(ParamKeys.sessionIdKey), pluginId2);
            PrefUtils.putString(activity.context, ParamKeys.pluginIdKey, hmacKey);
            PrefUtils.putString(activity.context, ParamKeys.sukeyKey, publicKey);
            PrefUtils.putString(activity.context, ParamKeys.sessionIdKey, sessionId2);
            // Called after all three putString calls, so any re-read of preferences here sees the
            // newly saved values.
            PayHelper.getPluginIdCache(activity.context, true);
            PayHelper.getSessionIdCache(activity.context, true);
            activity.loadBankList();
        } catch (Exception e) {
            DialogUtil.showDialog(activity.context, "系统异常，请联系客服人员！");
            Log.e("SplashDataInitActivity", "6001接口解析参数异常：" + e);
            activity.appConfig.onResult("1", e.toString(), activity.pluginInfo.getAmount(),
                    activity.pluginInfo.getOrderSno());
            PayHelper.clearData(new Object[0]);
            activity.finish();
        }
    }
}

/**
 * Defers the exit for the "cannot establish a secure connection" dialog. It holds the server's
 * code and message so they are reported only once the user clicks.
 */
class SplashExitListener implements DialogInterface.OnClickListener {
    final SplashResultHandler handler;
    final String errorCode;
    final String errorMessage;

    SplashExitListener(SplashResultHandler handler, String errorCode, String errorMessage) {
        this.handler = handler;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.activity.appConfig.onResult(errorCode, errorMessage,
                handler.activity.pluginInfo.getAmount(), handler.activity.pluginInfo.getOrderSno());
        // Applies the same teardown as the immediate failure paths: PayHelper data is cleared,
        // then the activity finishes.
        PayHelper.clearData(new Object[0]);
        handler.activity.finish();
    }
}
