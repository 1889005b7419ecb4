/*
 * Handles the bank-list reply for SplashDataInitActivity. The raw string in msg.obj is parsed into
 * key/value pairs. A failed parse, a status other than "0", or an empty "banklist" each show a
 * dialog, report failure through appConfig.onResult, clear PayHelper data and finish the activity.
 * On success each list entry becomes a BankInfo, the result is stored with PayHelper.setBankInfos,
 * and start-up moves on to loadBoundCards.
 */
package com.belnofen.nine.pay.plug.activities;

import android.os.Handler;
import android.os.Message;

import com.belnofen.nine.pay.plug.beans.BankInfo;
import com.belnofen.nine.pay.plug.config.ParamKeys;
import com.belnofen.nine.pay.plug.config.PayHelper;
import com.belnofen.nine.pay.plug.util.DialogUtil;
import com.belnofen.nine.pay.plug.util.ResponseParser;
import com.belnofen.nine.pay.plug.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class BankListHandler extends Handler {
    final SplashDataInitActivity activity;

    BankListHandler(SplashDataInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Parsed with empty strings for both extra arguments, unlike the handlers that pass
        // PayHelper.getPluginId().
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
        // Any status other than "0", including a missing one, counts as failure, and the server's
        // own code and message are forwarded.
        if (!"0".equals(params.get(ParamKeys.statusKey))) {
            DialogUtil.showDialog(activity.context, "获取银行列表失败，请稍后再试！");
            activity.appConfig.onResult(errorCode, errorMsg,
                    activity.pluginInfo.getAmount(), activity.pluginInfo.getOrderSno());
            PayHelper.clearData(new Object[0]);
            activity.finish();
            return;
        }

        String bankList = params.get("banklist");
        if (StringUtil.isEmpty(bankList)) {
            DialogUtil.showDialog(activity.context, "无可用的银行通道，请联系客服！");
            activity.appConfig.onResult("1", "支持的银行列表为空",
                    activity.pluginInfo.getAmount(), activity.pluginInfo.getOrderSno());
            PayHelper.clearData(new Object[0]);
            activity.finish();
            return;
        }

        // Entries are split on '|'. For example "A|B|C" gives three entries, and each is handed to
        // parseKeyValues with '^' as its field separator.
        String[] bankArray = bankList.split("\\|");
        List<BankInfo> validBanks = new ArrayList<>();
        for (String bankData : bankArray) {
            Map<String, String> bankMap = ResponseParser.parseKeyValues(
                    bankData, "\\^");
            // Entries that parse to nothing are skipped, so the stored list can be shorter than
            // bankArray. A field missing from an entry reaches its setter as null.
            if (bankMap != null && bankMap.size() != 0) {
                BankInfo bank = new BankInfo();
                bank.setBankId(bankMap.get("bankId"));
                bank.setBankName(bankMap.get("bankName"));
                bank.setBankType(bankMap.get("bankType"));
                bank.setBankIndex(bankMap.get("showIndex"));
                // Only the exact string "1" marks the channel as usable. An absent or any other
                // value gives false.
                bank.setChanIfUse("1".equals(bankMap.get("chanIfUse")));
                validBanks.add(bank);
            }
        }

        // An empty validBanks is still stored and the flow continues. Only an empty raw string was
        // rejected above.
        PayHelper.setBankInfos(validBanks);
        activity.loadBoundCards();
    }
}
