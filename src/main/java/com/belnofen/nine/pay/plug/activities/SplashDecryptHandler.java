/*
 * Handles a splash start-up reply whose "content" value is decrypted with DesUtils using
 * PayHelper's session id. The result is stored through PayHelper.setPluginId, and setupPaymentLink
 * continues the sequence. A failed parse, an empty content value or a decryption exception each
 * show a dialog, report failure through appConfig.onResult and finish the activity.
 */
package com.belnofen.nine.pay.plug.activities;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.belnofen.nine.pay.plug.config.PayHelper;
import com.belnofen.nine.pay.plug.crypto.DesUtils;
import com.belnofen.nine.pay.plug.util.DialogUtil;
import com.belnofen.nine.pay.plug.util.ResponseParser;
import com.belnofen.nine.pay.plug.util.StringUtil;

import java.util.Map;

class SplashDecryptHandler extends Handler {
    final SplashDataInitActivity activity;

    SplashDecryptHandler(SplashDataInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Parsed with empty strings for both extra arguments.
        Map<String, String> params = ResponseParser.parseResponse((String) msg.obj, "", "");
        if (params == null || params.size() == 0) {
            DialogUtil.showDialog(activity.context, "网络连接异常，请稍后再试！");
            activity.appConfig.onResult("1", "网络连接异常，请稍后再试！",
                    activity.pluginInfo.getAmount(), activity.pluginInfo.getOrderSno());
            // Unlike the other failure branches in this method, PayHelper data is not cleared on
            // this path.
            activity.finish();
            return;
        }
        String hmacInfo = params.get("content");
        if (StringUtil.isEmpty(hmacInfo)) {
            Log.e("SplashDataInitActivity", "错误，返回的hmacKey为空！");
            DialogUtil.showDialog(activity.context, "系统异常，请稍后再试！");
            activity.appConfig.onResult("1", "hmacKey为空！",
                    activity.pluginInfo.getAmount(), activity.pluginInfo.getOrderSno());
            PayHelper.clearData(new Object[0]);
            activity.finish();
            return;
        }

        try {
            // PayHelper's session id must already be set. Any exception thrown here is caught
            // below, and its toString becomes the reported message.
            hmacInfo = DesUtils.decrypt(hmacInfo, PayHelper.getSessionId());
        } catch (Exception e) {
            DialogUtil.showDialog(activity.context, "系统异常，请联系客服人员！");
            Log.e("SplashDataInitActivity", "6003接口解析参数异常：" + e);
            activity.appConfig.onResult("1", e.toString(), activity.pluginInfo.getAmount(),
                    activity.pluginInfo.getOrderSno());
            PayHelper.clearData(new Object[0]);
            activity.finish();
            return;
        }
        // The decrypted text becomes the plugin id that later handlers pass to parseResponse and
        // DesUtils.decrypt.
        PayHelper.setPluginId(hmacInfo);
        activity.setupPaymentLink();
    }
}
