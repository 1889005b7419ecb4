/*
 * Builds the query strings the plugin sends to its server, with one public method per command code
 * carried in the cmd field. Each method collects key=value pairs from PayHelper, PayVersion and
 * the current order returned by PayHelper.getPayInfo, and joinParams then sorts the pairs and
 * joins them with &. Card and SMS requests put their sensitive fields in a nested parameter
 * string. That string is DES-encrypted under a fresh random key, and the key itself is sent
 * RSA-encrypted with the key text from getSuKeyCache. Several requests append an hmac computed as
 * a double MD5 over the joined string.
 */
package com.belnofen.nine.pay.plug.service;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.belnofen.nine.pay.plug.beans.BindCardInfo;
import com.belnofen.nine.pay.plug.beans.OrderBean;
import com.belnofen.nine.pay.plug.config.ParamKeys;
import com.belnofen.nine.pay.plug.config.PayHelper;
import com.belnofen.nine.pay.plug.config.PayVersion;
import com.belnofen.nine.pay.plug.crypto.DesUtils;
import com.belnofen.nine.pay.plug.crypto.Md5Util;
import com.belnofen.nine.pay.plug.crypto.RsaCrypto;
import com.belnofen.nine.pay.plug.util.AccountMaskUtils;
import com.belnofen.nine.pay.plug.util.DialogUtil;
import com.belnofen.nine.pay.plug.util.ResponseParser;
import com.belnofen.nine.pay.plug.util.StringUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 请求参数生成器
 */

public class RequestBuilder {

    /**
     * 获取6001请求
     */
    public static String buildInitRequest(Context context) {
        List<String> paramsList = new ArrayList<String>();

        String puk = "";
        // A random 20-character value, DES-encrypted under the plugin id, becomes puk; if the
        // encryption throws, the request is still built with an empty puk.
        String idKey = AccountMaskUtils.randomString(20, 1);
        try {
            puk = DesUtils.encrypt(idKey, PayHelper.getPluginId());
        } catch (Exception e) {
        }

        paramsList.add("cmd=6001");
        paramsList.add("imei=" + PayHelper.getDeviceId(context));
        paramsList.add("version=" + PayVersion.baseVersion);
        paramsList.add("custip=" + PayHelper.getNetworkType(context));
        paramsList.add("accessType=" + "6001");
        paramsList.add("mxid=" + "1901");
        paramsList.add("puk=" + puk);

        return joinParams(paramsList);
    }

    /**
     * 获取6009请求
     */
    public static String buildBindRequest(Context context, BindCardInfo bindCardInfo) {
        List<String> paramsList;
        // sid is sent in clear, while suKey must be Base64 X.509 public key text, because
        // RsaCrypto.encrypt parses it below.
        String sid = PayHelper.getSessionIdCache(context, true);
        String suKey = PayHelper.getSuKeyCache(context, true);

        paramsList = new ArrayList<String>();
        paramsList.add("cmd=6009");
        paramsList.add("imei=" + PayHelper.getDeviceId(context));
        paramsList.add("imsi=" + PayHelper.getImei(context));
        paramsList.add("version=" + PayVersion.tradeVersion);
        paramsList.add("os=" + PayHelper.getOsName());
        paramsList.add("appreqdate=" + PayHelper.initSessionId());
        paramsList.add("custip=" + PayHelper.getNetworkType(context));
        paramsList.add("mxid=" + PayHelper.getPayInfo().getMxId());
        paramsList.add("accessType=" + "6009");
        paramsList.add("phone_model=" + URLEncoder.encode(PayHelper.getMacAddress()));
        paramsList.add("os_version=" + PayHelper.getModel());
        paramsList.add("resolution=" + PayHelper.getScreenWidth(context) + "*" + PayHelper.getScreenHeight(context));
        paramsList.add("plugin_id=" + PayHelper.getPluginIdCache(context, true));
        paramsList.add("sid=" + sid);
        paramsList.add("isFixBindInfo=1");
        paramsList.add("mx_goods_type=" + PayHelper.getPayInfo().getGoodsType());

        // This random 8-character string is the one-time DES key; it only leaves the device inside
        // des_key, in RSA-encrypted form.
        String desKey = AccountMaskUtils.randomString(8, 1);
        String desContent = buildBindCardParams(bindCardInfo);

        // Order matters here: the content is encrypted with the plain key before that variable is
        // overwritten by its RSA form. URL encoding is needed because the Base64 output can
        // contain +, /, = and line breaks.
        try {
            desContent = DesUtils.encrypt(desContent, desKey);
            desKey = RsaCrypto.encrypt(desKey, suKey);
            desKey = URLEncoder.encode(desKey, "UTF-8");
        } catch (Exception e) {
            Log.e("OrgReqUrlService", e.getMessage());
            desContent = "";
            desKey = "";
        }

        paramsList.add("des_key=" + desKey);
        paramsList.add("des_content=" + desContent);
        paramsList.add("plug_version=" + PayVersion.pluginVersion);

        return joinParams(paramsList);
    }

    /**
     * 获取6018请求
     */
    public static String buildCardQueryRequest(Context context, String bankAccount) {
        // Spaces from the formatted card number are stripped first, so "1234 5678" is sent as the
        // DES form of "12345678".
        String bankAcctNum = bankAccount.replace(" ", "");

        // 拼接请求字符串
        List<String> paramsList = new ArrayList<String>();
        paramsList.add("cmd=6018");
        paramsList.add("version=" + PayVersion.tradeVersion);
        paramsList.add("mxid=" + PayHelper.getPayInfo().getMxId());

        // The card number is encrypted with the merchant identify code as its DES key, not with a
        // random key. If encryption throws, the card_num pair is left out and the rest of the
        // request is still returned.
        try {
            paramsList.add("card_num=" + DesUtils.encrypt(bankAcctNum, PayHelper.getPayInfo().getIdentifyCode()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        paramsList.add("plugin_id=" + PayHelper.getPluginIdCache(context, false));
        paramsList.add("imei=" + PayHelper.getDeviceId(context));
        paramsList.add("plug_version=" + PayVersion.pluginVersion);

        return joinParams(paramsList);
    }

    /**
     * 获取6011请求
     */
    public static String buildSendCodeRequest(Context context, String mpOrderId, String verifyCode) {
        List<String> paramsList = new ArrayList<String>();
        // Follows the same DES-plus-RSA pattern as buildBindRequest, but it has no plug_version.
        String suKey = PayHelper.getSuKeyCache(context, true);

        paramsList.add("cmd=6011");
        paramsList.add("imei=" + PayHelper.getDeviceId(context));
        paramsList.add("imsi=" + PayHelper.getImei(context));
        paramsList.add("version=" + PayVersion.tradeVersion);
        paramsList.add("os=" + PayHelper.getOsName());
        // appreqdate comes from getRequestDate here, whereas the other builders use initSessionId.
        paramsList.add("appreqdate=" + PayHelper.getRequestDate());
        paramsList.add("custip=" + PayHelper.getNetworkType(context));
        paramsList.add("mxid=" + PayHelper.getPayInfo().getMxId());
        paramsList.add("accessType=" + "6011");
        paramsList.add("phone_model=" + URLEncoder.encode(PayHelper.getMacAddress()));
        paramsList.add("os_version=" + PayHelper.getModel());
        paramsList.add("resolution=" + PayHelper.getScreenWidth(context) + "*" + PayHelper.getScreenHeight(context));
        paramsList.add("plugin_id=" + PayHelper.getPluginIdCache(context, false));

        String desKey = AccountMaskUtils.randomString(8, 1);
        String desContent = buildVerifyParams(mpOrderId, verifyCode);

        try {
            desContent = DesUtils.encrypt(desContent, desKey);
            desKey = RsaCrypto.encrypt(desKey, suKey);
            desKey = URLEncoder.encode(desKey, "UTF-8");
        } catch (Exception e) {
            Log.e("OrgReqUrlService", e.getMessage());
            desContent = "";
            desKey = "";
        }

        paramsList.add("des_key=" + desKey);
        paramsList.add("des_content=" + desContent);

        return joinParams(paramsList);
    }

    /**
     * 获取6002请求串
     */
    public static String buildSidRequest(Context context, String sid, String pluginId) {
        // sid and pluginId come from the caller rather than from the PayHelper caches.
        List<String> paramsList = new ArrayList<String>();
        paramsList.add("cmd=6002");
        paramsList.add("imei=" + PayHelper.getDeviceId(context));
        paramsList.add("version=" + PayVersion.baseVersion);
        paramsList.add("custip=" + PayHelper.getNetworkType(context));
        paramsList.add("sid=" + sid);
        paramsList.add("accessType=" + "6002");
        paramsList.add("appreqdate=" + PayHelper.initSessionId());
        paramsList.add("mxid=" + "1901");

        paramsList.add("plugin_id=" + pluginId);

        return joinParams(paramsList);
    }

    /**
     * 绑卡参数
     */
    private static String buildBindCardParams(BindCardInfo bindCardInfo) {
        // Returns the empty string when bindCardInfo is null, and the caller then DES-encrypts
        // that empty string.
        String paramStr = "";

        OrderBean info = PayHelper.getPayInfo();
        if (bindCardInfo == null) {
            return paramStr;
        }

        List<String> params = new ArrayList<String>();
        String str_isdebit = "";

        String cardType = bindCardInfo.getCardType();

        // Any card type other than DEBIT_TYPE, including null, is sent as CREDIT_TYPE.
        if (ParamKeys.DEBIT_TYPE.equals(cardType)) {
            str_isdebit = ParamKeys.DEBIT_TYPE;
        } else {
            str_isdebit = ParamKeys.CREDIT_TYPE;
        }

        params.add("mx_userid=" + info.getMxUserId());
        params.add("order_date=" + info.getOrderTime());
        params.add("order_id=" + info.getOrderSno());
        params.add("amount=" + info.getAmount());
        params.add("order_pname=" + URLEncoder.encode(info.getGoodsName()));
        params.add("order_pdesc=" + URLEncoder.encode(info.getOrderDesc()));
        params.add("notify_url=" + info.getNotifyUrl());
        params.add("remark=");

        // When a bank serial number is present, only bind_sno carries a value and each card field
        // is sent as an empty key=, so the card keys appear in both branches.
        if (!StringUtil.isEmpty(bindCardInfo.getBankSno())) {
            params.add("bind_sno=" + bindCardInfo.getBankSno());
            params.add("pc_id=");
            params.add("bank_card_num=");
            params.add("mobile=");
            params.add("is_bind=");
            params.add("acct_type=");
            params.add("cvv2=");
            params.add("valid_date=");
            params.add("card_holder=");
            params.add("id_cardnum=");
        } else {
            // Without a serial number the full card details are sent and is_bind is set to 0.
            params.add("pc_id=" + bindCardInfo.getBankId());
            params.add("bank_card_num=" + bindCardInfo.getBankAccount().replace(" ", ""));
            params.add("mobile=" + bindCardInfo.getUserMobile()); // phone
            params.add("is_bind=0");
            params.add("acct_type=" + str_isdebit);
            params.add("cvv2=" + AccountMaskUtils.formatField(bindCardInfo.getCvv2())); // cvn2
            // Any "/" left after formatField is removed, so a date entered as 12/25 becomes 1225
            // if formatField keeps the slash.
            params.add("valid_date=" + AccountMaskUtils.formatField(bindCardInfo.getValDate()).replace("/", "")); // youxiaoqi
            params.add("card_holder=" + URLEncoder.encode(AccountMaskUtils.formatField(bindCardInfo.getCardHolder()))); // card
            // Spaces are stripped before formatField and the result is upper-cased, so a trailing
            // lower-case x becomes X.
            params.add("id_cardnum=" + AccountMaskUtils.formatField(bindCardInfo.getIdCardHolder().replace(" ", "")).toUpperCase());
        }

        // The nested string is sorted and joined exactly like an outer request.
        paramStr = joinParams(params);

        return paramStr;
    }

    /**
     * 短信验证参数
     */
    private static String buildVerifyParams(String mpOrderId, String verifyCode) {
        // Ties the SMS code to the current order through the same order fields used for binding,
        // plus mp_orderid.
        OrderBean info = PayHelper.getPayInfo();

        List<String> params = new ArrayList<String>();
        params.add("mx_userid=" + info.getMxUserId());
        params.add("order_date=" + info.getOrderTime());
        params.add("order_id=" + info.getOrderSno());
        params.add("amount=" + info.getAmount());
        params.add("mp_orderid=" + mpOrderId);
        params.add("verifyCode=" + verifyCode);

        return joinParams(params);
    }

    /**
     * 合并参数
     */
    private static String joinParams(List<String> paramsList) {
        // Null or empty input gives the empty string. Sorting is plain String order over whole
        // key=value entries, so "cmd=6001" sorts before "imei=...". Empty entries are skipped.
        // substring(1) drops the leading "&" and needs at least one non-empty entry, which every
        // caller supplies through its cmd= entry.
        String data = "";

        if (paramsList == null || paramsList.size() == 0) {
            return data;
        }

        String[] temp = new String[paramsList.size()];
        paramsList.toArray(temp);
        Arrays.sort(temp);
        StringBuilder buffer = new StringBuilder();
        for (String param : temp) {
            if (StringUtil.isEmpty(param)) {
                continue;
            }
            buffer.append("&").append(param);
        }
        data = buffer.substring(1);

        return data;
    }

    /**
     * 获取6017请求
     */
    public static String buildSignedQuery(Context context) {
        // Uses the same sort and & join as joinParams, written inline, and the merchant identify
        // code in mxcheckcode is part of the hashed string.
        List<String> dArray = new ArrayList<String>();
        dArray.add("cmd=6017");
        dArray.add("imei=" + PayHelper.getDeviceId(context));
        dArray.add("imsi=" + PayHelper.getImei(context));
        dArray.add("version=" + PayVersion.baseVersion);
        dArray.add("appreqdate=" + PayHelper.initSessionId());
        dArray.add("ip=" + PayHelper.getNetworkType(context));
        dArray.add("mxid=" + PayHelper.getPayInfo().getMxId());
        dArray.add("mxcheckcode=" + PayHelper.getPayInfo().getIdentifyCode());

        String[] tStr = new String[dArray.size()];
        dArray.toArray(tStr);
        Arrays.sort(tStr);

        StringBuilder sBuffer = new StringBuilder();
        // tStr[0] always exists because eight entries were just added.
        sBuffer.append(tStr[0]);
        for (int i = 1; i < tStr.length; i++) {
            sBuffer.append("&").append(tStr[i]);
        }

        // For a joined string s, hmac = md5(md5(s) + md5(s)). It is appended after sorting, so it
        // always comes last and is not part of the hashed text.
        String enStr = Md5Util.md5(sBuffer.toString());
        sBuffer.append("&hmac=").append(Md5Util.md5(enStr + enStr));

        return sBuffer.toString();
    }


    /**
     * 获取bindSno请求串
     */
    public static String buildBindSnoRequest(Context context, String bindSno) {
        // bind_sno and the merchant user id travel in clear, with no encryption or hmac.
        List<String> dArray = new ArrayList<String>();
        dArray.add("cmd=6014");
        dArray.add("imei=" + PayHelper.getDeviceId(context));
        dArray.add("imsi=" + PayHelper.getImei(context));
        dArray.add("os=" + PayHelper.getOsName());
        dArray.add("custip=" + PayHelper.getNetworkType(context));
        dArray.add("mxid=" + PayHelper.getPayInfo().getMxId());
        dArray.add("version=" + PayVersion.tradeVersion);
        dArray.add("bind_sno=" + bindSno);
        dArray.add("mx_userid=" + PayHelper.getPayInfo().getMxUserId());

        return joinParams(dArray);
    }

    /**
     * 获取获取ip请求串
     */
    public static String buildSignedIpRequest(Context context) {
        List<String> dArray = new ArrayList<String>();
        dArray.add("cmd=6005");
        dArray.add("imei=" + PayHelper.getDeviceId(context));
        dArray.add("imsi=" + PayHelper.getImei(context));
        dArray.add("version=" + PayVersion.baseVersion);
        dArray.add("appreqdate=" + PayHelper.initSessionId());
        dArray.add("ip=" + PayHelper.getNetworkType(context));
        dArray.add("mxid=" + PayHelper.getPayInfo().getMxId());

        // Uses the same double-MD5 hmac as buildSignedQuery, but mxcheckcode is not in the hashed
        // string.
        String all = joinParams(dArray);

        String md5Str = Md5Util.md5(all);
        all += "&hmac=" + Md5Util.md5(md5Str + md5Str);

        return all;
    }

    /**
     * 获取获取deviceInfo请求串
     */
    public static String buildDeviceInfoRequest(Context context) {
        // context must be an Activity because it is cast for getResolution; any other Context
        // causes a ClassCastException.
        List<String> dArray = new ArrayList<String>();
        dArray.add("cmd=6003");
        dArray.add("imei=" + PayHelper.getDeviceId(context));
        dArray.add("imsi=" + PayHelper.getImei(context));
        dArray.add("version=" + PayVersion.baseVersion);
        dArray.add("os=" + PayHelper.getOsName());
        dArray.add("appreqdate=" + PayHelper.initSessionId());
        dArray.add("osversion=" + PayHelper.getModel());
        dArray.add("phonemodel=" + PayHelper.getMacAddress());
        dArray.add("resolution=" + DialogUtil.getResolution((Activity) context));
        dArray.add("ip=" + PayHelper.getNetworkType(context));
        dArray.add("latlong_on=" + PayHelper.lastError);
        dArray.add("latitude=" + PayHelper.platform);
        dArray.add("longitude=" + PayHelper.channelId);
        dArray.add("mxid=" + PayHelper.getPayInfo().getMxId());
        dArray.add("plug_version=" + PayVersion.pluginVersion);
        dArray.add("mx_userid=" + PayHelper.getPayInfo().getMxUserId());

        String all = joinParams(dArray);

        // The hmac is computed before replaceParam runs, so it covers the string as joined here
        // and not the string that is returned.
        String md5OldStr = Md5Util.md5(all);
        all += "&hmac=" + Md5Util.md5(md5OldStr + md5OldStr);

        return ResponseParser.replaceParam(all, "phonemodel=", URLEncoder.encode(DialogUtil.getDeviceModel()));
    }

    /**
     * 6008
     */
    public static String buildMerchantRequest(Context context) {
        List<String> dArray = new ArrayList<String>();
        dArray.add("cmd=6008");
        dArray.add("imei=" + PayHelper.getDeviceId(context));
        dArray.add("imsi=" + PayHelper.getImei(context));
        dArray.add("version=" + PayVersion.tradeVersion);
        dArray.add("os=" + PayHelper.getOsName());
        dArray.add("appreqdate=" + PayHelper.initSessionId());
        dArray.add("ip=" + PayHelper.getNetworkType(context));
        dArray.add("mxid=" + PayHelper.getPayInfo().getMxId());

        return joinParams(dArray);
    }

    /**
     * 获取 6013
     */
    public static String buildOrderDateRequest(Context context) {
        // order_date is the order time of the current order, and the plugin id is read with false.
        List<String> paramsList = new ArrayList<String>();
        paramsList.add("cmd=6013");
        paramsList.add("imei=" + PayHelper.getDeviceId(context));
        paramsList.add("imsi=" + PayHelper.getImei(context));
        paramsList.add("version=" + PayVersion.tradeVersion);
        paramsList.add("os=" + PayHelper.getOsName());
        paramsList.add("appreqdate=" + PayHelper.initSessionId());
        paramsList.add("ip=" + PayHelper.getNetworkType(context));
        paramsList.add("mxid=" + PayHelper.getPayInfo().getMxId());
        paramsList.add("plugin_id=" + PayHelper.getPluginIdCache(context, false));
        paramsList.add("mx_userid=" + PayHelper.getPayInfo().getMxUserId());
        paramsList.add("order_date=" + PayHelper.getPayInfo().getOrderTime());

        return joinParams(paramsList);
    }

}
