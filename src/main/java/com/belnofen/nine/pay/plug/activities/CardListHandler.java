/*
 * Handles the bound-card list response in SplashDataInitActivity's start-up and decides where the
 * payment flow goes next. On status "0", the "cardlist" string is split into one entry per card,
 * and each entry is parsed into a BindCardInfo. With no usable cards, the user is sent to
 * WithUnbindNumActivity to enter a new card. Otherwise the list is stored through
 * PayHelper.setBindCardInfos and WithBindActivity is launched; the list is first narrowed to the
 * assigned card type and bank when the plugin info's isAssign is "0". A parse exception, a
 * non-zero status or an unreadable response each report a result through appConfig.onResult, clear
 * PayHelper's data and finish the activity.
 */
package com.belnofen.nine.pay.plug.activities;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.belnofen.nine.pay.plug.beans.BindCardInfo;
import com.belnofen.nine.pay.plug.config.ParamKeys;
import com.belnofen.nine.pay.plug.config.PayHelper;
import com.belnofen.nine.pay.plug.util.DialogUtil;
import com.belnofen.nine.pay.plug.util.ListUtil;
import com.belnofen.nine.pay.plug.util.ResponseParser;
import com.belnofen.nine.pay.plug.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class CardListHandler extends Handler {
    final SplashDataInitActivity activity;

    CardListHandler(SplashDataInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The message object is the raw response string handed over by the request thread.
        String rawResponse = (String) msg.obj;
        // A null or empty map means the response could not be read, and that case is handled as a
        // network failure in the last else branch.
        Map<String, String> responseMap = ResponseParser.parseResponse(rawResponse, PayHelper.getPluginId(), "");
        if (responseMap != null && responseMap.size() != 0) {
            String statusCode = responseMap.get(ParamKeys.statusKey);
            String errorCode = responseMap.get(ParamKeys.errorCodeKey);
            String errorMsg = responseMap.get(ParamKeys.errorDescKey);
            // Only status "0" counts as success; any other status ends the payment with the
            // server's error code and description.
            if ("0".equals(statusCode)) {
                String cardListData = responseMap.get("cardlist");
                // A missing or empty list means no card is bound yet, so the flow goes straight to
                // card-number entry.
                if (StringUtil.isEmpty(cardListData)) {
                    WithUnbindNumActivity.startUnbind(this.activity);
                    this.activity.finish();
                    return;
                }
                List<BindCardInfo> cardList = new ArrayList<>();
                try {
                    // split takes a regular expression, which is why the pipe and caret are
                    // escaped. For example, "a^b|c^d" gives the entries "a^b" and "c^d", and each
                    // entry is then read as "^"-separated fields.
                    for (String cardEntry : cardListData.split("\\|")) {
                        Map<String, String> cardMap = ResponseParser.parseKeyValues(cardEntry, "\\^");
                        // An entry that parses to nothing is skipped rather than failing the whole
                        // list.
                        if (cardMap != null && cardMap.size() != 0) {
                            BindCardInfo bindCard = new BindCardInfo();
                            bindCard.setBankSno(cardMap.get("bindSno"));
                            bindCard.setBankId(cardMap.get("bankId"));
                            bindCard.setBankName(cardMap.get("bankName"));
                            bindCard.setBankAccount(cardMap.get("bankAccount"));
                            bindCard.setUserMobile(cardMap.get("userMobile"));
                            // The bindTime field of the entry is what fills the card's bank index.
                            bindCard.setBankIndex(cardMap.get("bindTime"));
                            bindCard.setCardType(cardMap.get("cardType"));
                            bindCard.setCvv2(cardMap.get("cvsCode"));
                            bindCard.setChanIfUse(cardMap.get("chanIfUse"));
                            bindCard.setCardHolder(cardMap.get("cardHolder"));
                            bindCard.setLastTradeTime(cardMap.get("lastTradeTime"));
                            bindCard.setIdCardHolder(cardMap.get("idCard"));
                            bindCard.setValDate(cardMap.get("valDate"));
                            cardList.add(bindCard);
                        }
                    }
                } catch (Exception parseException) {
                    // Any exception while building the list ends the payment with code "1" and the
                    // exception text, the same way a failed request does.
                    DialogUtil.showMessage(this.activity.context, "系统异常，请联系客服人员！");
                    Log.e("SplashDataInitActivity", "6013接口解析参数异常：" + parseException);
                    this.activity.appConfig.onResult("1", parseException.toString(),
                            this.activity.pluginInfo.getAmount(), this.activity.pluginInfo.getOrderSno());
                    PayHelper.clearData(new Object[0]);
                    this.activity.finish();
                    return;
                }
                // Every entry can be skipped by the check above, which leaves the list empty even
                // though cardlist was not.
                if (cardList.size() == 0) {
                    WithUnbindNumActivity.startUnbind(this.activity);
                } else if (!"0".equals(this.activity.pluginInfo.getIsAssign())) {
                    PayHelper.setBindCardInfos(ListUtil.copyList(cardList));
                    WithBindActivity.launch(this.activity);
                    this.activity.finish();
                } else {
                    // Keep only the cards matching the assigned card type and bank
                    for (Iterator<BindCardInfo> iterator = cardList.iterator(); iterator.hasNext(); ) {
                        BindCardInfo card = iterator.next();
                        // A card is kept only when its card type equals the plugin info's cardType
                        // and its bankId equals piId. For example, with CREDIT and bank X
                        // assigned, a CREDIT card of bank X stays and a DEBIT card of bank X is
                        // dropped. Removal goes through the iterator, so the list can be changed
                        // during the loop without a ConcurrentModificationException.
                        if (card.getCardType().equals(this.activity.pluginInfo.getCardType())
                                && card.getBankId().equals(this.activity.pluginInfo.getPiId())) {
                            continue;
                        }
                        iterator.remove();
                    }
                    // If filtering removes every card, an empty list is still stored and
                    // WithBindActivity is still launched.
                    PayHelper.setBindCardInfos(ListUtil.copyList(cardList));
                    WithBindActivity.launch(this.activity);
                    this.activity.finish();
                }
            } else {
                DialogUtil.showMessage(this.activity.context, "获取绑定卡列表失败，请稍后再试！");
                this.activity.appConfig.onResult(errorCode, errorMsg,
                        this.activity.pluginInfo.getAmount(), this.activity.pluginInfo.getOrderSno());
                PayHelper.clearData(new Object[0]);
                this.activity.finish();
            }
        } else {
            // This branch handles a response that could not be parsed at all, and it reports code
            // "1" with the same message it shows to the user.
            DialogUtil.showMessage(this.activity.context, "网络连接异常，请稍后再试！");
            this.activity.appConfig.onResult("1", "网络连接异常，请稍后再试！",
                    this.activity.pluginInfo.getAmount(), this.activity.pluginInfo.getOrderSno());
            PayHelper.clearData(new Object[0]);
            this.activity.finish();
        }
    }

}
