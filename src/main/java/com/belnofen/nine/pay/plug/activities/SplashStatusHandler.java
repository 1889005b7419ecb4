/*
 * Handles a status reply in splash start-up and chooses one of three paths. Status "0" goes
 * straight to loadBankList. Status "1" needs a session-id field, decrypts it with the current
 * plugin id, saves it and the sukey value in preferences, then loads the bank list. Any other
 * status blanks the stored plugin id and reruns setupPaymentLink. Failures report through
 * appConfig.onResult, clear PayHelper and finish, either at once or after a dialog click.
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
import com.belnofen.nine.pay.plug.util.StringUtil;

import java.util.Map;

class SplashStatusHandler extends Handler {
    final SplashDataInitActivity activity;

    SplashStatusHandler(SplashDataInitActivity activity) {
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
            PayHelper.clearData(new Object[0]);
            activity.finish();
            return;
        }

        String errorCode = params.get(ParamKeys.errorCodeKey);
        String errorMsg = params.get(ParamKeys.errorDescKey);
        // Nothing is saved on this path. The bank list loads with preferences as they already are.
        if ("0".equals(params.get(ParamKeys.statusKey))) {
            activity.loadBankList();
        } else if ("1".equals(params.get(ParamKeys.statusKey))) {
            try {
                String sessionId2 = params.get(ParamKeys.sessionIdKey);
                // If the session id is empty or missing, the result is reported and the activity
                // finishes only after the user clicks the dialog.
                if (StringUtil.isEmpty(sessionId2)) {
                    DialogUtil.showDialog(activity.context, null, "无法建立安全连接！", new SplashStatusExitListener(this, errorCode, errorMsg));
                    return;
                }
                // pluginId2 holds the decrypted session value, which is saved under sessionIdKey.
                // Unlike SplashResultHandler, PayHelper's caches are not refreshed here.
                String pluginId2 = DesUtils.decrypt(sessionId2, PayHelper.getPluginId());
                PrefUtils.putString(activity.context, ParamKeys.sukeyKey, params.get(ParamKeys.sukeyKey));
                PrefUtils.putString(activity.context, ParamKeys.sessionIdKey, pluginId2);
                activity.loadBankList();
            } catch (Exception e) {
                DialogUtil.showDialog(activity.context, "系统异常，请联系客服人员！");
                Log.e("SplashDataInitActivity", "6002接口解析参数异常：" + e);
                activity.appConfig.onResult("1", e.toString(), activity.pluginInfo.getAmount(),
                        activity.pluginInfo.getOrderSno());
                PayHelper.clearData(new Object[0]);
                activity.finish();
                return;
            }
        } else {
            // Any other status, including a missing one, blanks the saved plugin id and reruns
            // setupPaymentLink, so link set-up starts again.
            PrefUtils.putString(activity.context, ParamKeys.pluginIdKey, "");
            activity.setupPaymentLink();
        }
    }
}

/**
 * Applies the same deferred exit as SplashExitListener. It reports the held code and message,
 * clears PayHelper and finishes this handler's activity when clicked.
 */
class SplashStatusExitListener implements DialogInterface.OnClickListener {
    final SplashStatusHandler handler;
    final String errorCode;
    final String errorMessage;

    SplashStatusExitListener(SplashStatusHandler handler, String errorCode, String errorMessage) {
        this.handler = handler;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.activity.appConfig.onResult(errorCode, errorMessage,
                handler.activity.pluginInfo.getAmount(), handler.activity.pluginInfo.getOrderSno());
        PayHelper.clearData(new Object[0]);
        handler.activity.finish();
    }
}
