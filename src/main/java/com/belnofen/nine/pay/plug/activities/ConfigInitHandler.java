/*
 * Handles the configuration response in SplashDataInitActivity's start-up sequence. On status "0",
 * it decrypts the "content" field with the session id and stores the result in
 * PayHelper.lastError. It then checks PayHelper.lastError, PayHelper.platform and
 * PayHelper.channelId, and either calls fetchSecureLinkCert or posts the activity's
 * startupRunnable. A decryption exception, a non-zero status or an unreadable response each report
 * a result through appConfig.onResult and finish the activity.
 */
package com.belnofen.nine.pay.plug.activities;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.belnofen.nine.pay.plug.config.ParamKeys;
import com.belnofen.nine.pay.plug.config.PayHelper;
import com.belnofen.nine.pay.plug.crypto.DesUtils;
import com.belnofen.nine.pay.plug.util.DialogUtil;
import com.belnofen.nine.pay.plug.util.ResponseParser;

import java.util.Map;

class ConfigInitHandler extends Handler {
    final SplashDataInitActivity activity;

    ConfigInitHandler(SplashDataInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The response is parsed with empty plugin-id and key arguments, unlike the card handlers,
        // which pass PayHelper.getPluginId().
        Map<String, String> responseMap = ResponseParser.parseResponse((String) msg.obj, "", "");
        if (responseMap != null && responseMap.size() != 0) {
            String statusCode = responseMap.get(ParamKeys.statusKey);
            if ("0".equals(statusCode)) {
                try {
                    // The session id held by PayHelper serves as the decryption key; any exception
                    // thrown here lands in the catch below.
                    PayHelper.lastError = DesUtils.decrypt(responseMap.get("content"), PayHelper.getSessionId());
                    PayHelper.lastError = "N";
                } catch (Exception decryptException) {
                    // A decryption failure ends the payment with code "1" and the exception text,
                    // and clears PayHelper's data before finishing.
                    DialogUtil.showMessage(activity.context, "系统异常，请联系客服！");
                    Log.e("SplashDataInitActivity", "6005接口解析参数异常：" + decryptException);
                    activity.appConfig.onResult("1", decryptException.toString(),
                            activity.pluginInfo.getAmount(), activity.pluginInfo.getOrderSno());
                    PayHelper.clearData(new Object[0]);
                    activity.finish();
                    return;
                }
                if ("Y".equalsIgnoreCase(PayHelper.lastError)) {
                    // With either platform or channel id set, the flow goes straight to the
                    // certificate step; with both null, the activity's startupRunnable is posted
                    // instead.
                    if (PayHelper.platform != null || PayHelper.channelId != null) {
                        activity.fetchSecureLinkCert();
                    } else {
                        // A Handler created with no arguments attaches to the looper of the
                        // current thread, so the runnable runs later on that thread, after this
                        // method returns.
                        Handler handler = new Handler();
                        handler.post(activity.startupRunnable);
                    }
                } else {
                    Log.i("SplashDataInitActivity", "不需要获取设备的地理位置");
                    activity.fetchSecureLinkCert();
                }
            } else {
                // Any other status ends the payment with the server's code and message.
                DialogUtil.showMessage(activity.context, "系统异常，请联系客服！");
                activity.appConfig.onResult(responseMap.get(ParamKeys.errorCodeKey), responseMap.get(ParamKeys.errorDescKey),
                        activity.pluginInfo.getAmount(), activity.pluginInfo.getOrderSno());
                PayHelper.clearData(new Object[0]);
                activity.finish();
            }
        } else {
            // An empty or unparsable response reports code "1" with the same text that is shown to
            // the user.
            DialogUtil.showMessage(activity.context, "网络连接异常，请稍后再试！");
            activity.appConfig.onResult("1", "网络连接异常，请稍后再试！",
                    activity.pluginInfo.getAmount(), activity.pluginInfo.getOrderSno());
            activity.finish();
        }
    }
}
