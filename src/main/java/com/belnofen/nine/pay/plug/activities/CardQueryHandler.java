/*
 * Handles the card lookup response for the number typed in WithUnbindNumActivity and decides
 * whether the user moves on to WithUnbindInfoActivity. On success, the returned card type must be
 * credit, debit or blank. The returned bank id, paired with the matching type constant, must also
 * appear in PayHelper's supported-bank list. Only then is a BankInfo built from the response and
 * passed on with the number. A non-zero status still moves on, with null in place of the bank
 * details, while an unreadable response only shows a network message.
 */
package com.belnofen.nine.pay.plug.activities;

import android.os.Handler;
import android.os.Message;

import com.belnofen.nine.pay.plug.beans.BankInfo;
import com.belnofen.nine.pay.plug.config.ParamKeys;
import com.belnofen.nine.pay.plug.config.PayHelper;
import com.belnofen.nine.pay.plug.util.AccountMaskUtils;
import com.belnofen.nine.pay.plug.util.DialogUtil;
import com.belnofen.nine.pay.plug.util.ResponseParser;
import com.belnofen.nine.pay.plug.util.StringUtil;

import java.util.List;
import java.util.Map;

class CardQueryHandler extends Handler {

    final WithUnbindNumActivity activity;
    final String bankCardNum;

    CardQueryHandler(WithUnbindNumActivity activity, String bankCardNum) {
        this.activity = activity;
        this.bankCardNum = bankCardNum;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The loading dialog shown before the request is closed first, so it goes away whatever
        // the outcome.
        DialogUtil.dismissLoading();
        String rawResponse = (String) msg.obj;
        Map<String, String> responseMap = ResponseParser.parseResponse(rawResponse, PayHelper.getPluginId(), "");
        if (responseMap != null && responseMap.size() != 0) {
            String statusCode = responseMap.get(ParamKeys.statusKey);
            String errorCode = responseMap.get(ParamKeys.errorCodeKey);
            String errorMsg = responseMap.get(ParamKeys.errorDescKey);
            if ("0".equals(statusCode)) {
                String bankId = responseMap.get("piId");
                String cardTypeName = AccountMaskUtils.getCardTypeName(responseMap.get("cardType"));

                // A blank card-type name is accepted here and is then treated as debit by the next
                // step.
                boolean isValidCardType = "贷记卡".equals(cardTypeName)
                        || "借记卡".equals(cardTypeName)
                        || StringUtil.isEmpty(cardTypeName);

                if (!isValidCardType) {
                    DialogUtil.showMessage(this.activity.context, "暂不支持【" + cardTypeName + "】类型！");
                } else {
                    // Only the credit name maps to CREDIT_TYPE; the debit name and a blank name
                    // both map to DEBIT_TYPE.
                    String piType = "贷记卡".equals(cardTypeName)
                            ? ParamKeys.CREDIT_TYPE : ParamKeys.DEBIT_TYPE;
                    List<BankInfo> supportedBanks = PayHelper.getBankInfos();
                    boolean isBankSupported = false;
                    // Both the id and the type must match. For example, piId "B1" on a credit card
                    // matches only a supported entry with bank id "B1" and CREDIT_TYPE, not a "B1"
                    // entry of DEBIT_TYPE. Null entries are skipped.
                    for (BankInfo bankInfo : supportedBanks) {
                        if (bankInfo != null
                                && bankInfo.getBankId().equals(bankId)
                                && bankInfo.getBankType().equals(piType)) {
                            isBankSupported = true;
                            break;
                        }
                    }
                    if (!isBankSupported) {
                        DialogUtil.showMessage(this.activity.context, "不支持的银行类型！");
                        // Focus goes back to the card field so the user can correct the number.
                        this.activity.cardNumEdit.requestFocus();
                    } else {
                        BankInfo bankInfo = new BankInfo();
                        bankInfo.setBankId(bankId);
                        bankInfo.setBankType(piType);
                        bankInfo.setBankName(responseMap.get("bankName"));
                        WithUnbindInfoActivity.launch(this.activity, this.bankCardNum, bankInfo);
                    }
                }
            } else {
                // A failed lookup still opens the next screen with the typed number, but passes
                // null instead of a BankInfo.
                WithUnbindInfoActivity.launch(this.activity, this.bankCardNum, null);
            }
        } else {
            DialogUtil.showMessage(this.activity.context, "网络连接异常，请稍后再试！");
        }
    }
}
