/*
 * Holds the payment plugin's process-wide state in static fields: the result callback, the current
 * order, bound cards, bank list, plugin and session ids, and lazily cached device details. Most
 * getters create or load their value on first use and reuse it afterwards. The plugin id, session
 * id and sukey caches are read from PrefUtils under ParamKeys keys, and can be forced to re-read
 * with mustGetAtDisk. clearData drops the order, callback and list state so the next getter call
 * starts fresh.
 */
package com.belnofen.nine.pay.plug.config;

import android.content.Context;
import android.util.Log;

import com.belnofen.nine.pay.plug.beans.BankInfo;
import com.belnofen.nine.pay.plug.beans.BindCardInfo;
import com.belnofen.nine.pay.plug.beans.OrderBean;
import com.belnofen.nine.pay.plug.callback.ResultCallback;
import com.belnofen.nine.pay.plug.util.DateUtil;
import com.belnofen.nine.pay.plug.util.DialogUtil;
import com.belnofen.nine.pay.plug.util.PrefUtils;
import com.belnofen.nine.pay.plug.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付插件的全局数据与缓存
 */
public class PayHelper {

    //回调函数
    private static ResultCallback callback;

    //交易相关信息
    private static OrderBean payInfo;

    /**
     * 存放绑定的银行卡
     */
    private static List<BindCardInfo> bindCardInfos;

    //插件id
    private static String pluginId;
    //会话id
    private static String sessionId;

    /**
     * Values loaded from PrefUtils; null means not yet read, so a key that is absent on disk is
     * read again on every call.
     */
    private static String pluginIdCache;
    private static String sessionIdCache;
    private static String suKeyCache;

    /**
     * Device details filled by the first getter call and then kept for the life of the process.
     */
    private static String networkType;
    private static String model;
    private static String screenWidth;
    private static String screenHeight;
    private static String osName;
    private static String deviceId;
    private static String macAddress;
    private static String imei;
    private static List<BankInfo> bankInfos;

    /**
     * Public and never assigned in this class, so whoever sets them owns their values.
     */
    public static String channelId;
    public static String platform;

    //最后一次的错误信息
    public static String lastError;

    /**
     * 获取回调函数
     */
    public static ResultCallback getCallback() {
        // Only logs; the null is still returned, so callers must check it themselves.
        if (callback == null) {
            Log.e("serious error", "空的回调函数被设置到全局变量中，请确定已经调用过setCallBackListenr函数");
        }
        return callback;
    }

    /**
     * 获取payInfo
     */
    public static OrderBean getPayInfo() {
        // Lazily created, so this never returns null, and after clearData the next call gives a
        // new empty OrderBean.
        if(payInfo == null) {
            payInfo = new OrderBean();
        }
        return payInfo;
    }

    /**
     * 获取sessionId
     */
    public static String getSessionId() {
        return sessionId == null ? "" : sessionId;
    }

    /**
     * 获取deviceId
     */
    public static String getDeviceId(Context context) {
        if (deviceId == null) {
            deviceId = DialogUtil.getDeviceId(context);
        }
        return StringUtil.nullToEmpty(deviceId);
    }

    /**
     * 获取缓存的pluginId
     * @param mustGetAtDisk 为true时重新从本地存储读取
     */
    public static String getPluginIdCache(Context context, boolean mustGetAtDisk) {
        if (pluginIdCache == null || mustGetAtDisk) {
            pluginIdCache = PrefUtils.getString(context, ParamKeys.pluginIdKey);
        }
        return StringUtil.nullToEmpty(pluginIdCache);
    }

    /**
     * 初始化sessionId
     */
    public static String initSessionId(String... sessionIds) {
        //参数中设置了sessionId，并且参数的值不为空，则直接使用该值，否则重新生成
        if (sessionIds == null || sessionIds.length == 0 || StringUtil.isEmpty(sessionIds[0])) {
            // No usable first argument (null array, no elements, or an empty first value) yields a
            // fresh id from DateUtil.getCurrentTime; any values after the first are ignored.
            sessionId = DateUtil.getCurrentTime();
        }else {
            sessionId = sessionIds[0];
        }
        return sessionId;
    }

    /**
     * 获取请求时间，不更换sessionId
     */
    public static String getRequestDate() {
        // Same time source as a generated session id, but the stored sessionId is left unchanged.
        return DateUtil.getCurrentTime();
    }

    /**
     * 获取bindCardInfos
     */
    public static List<BindCardInfo> getBindCardInfos() {
        if (bindCardInfos == null) {
            bindCardInfos = new ArrayList<BindCardInfo>();
        }
        return bindCardInfos;
    }

    /**
     * 设置pluginID
     */
    public static void setPluginId(String pluginId) {
        PayHelper.pluginId = pluginId;
    }

    /**
     * 设置bindCardInfos
     */
    public static void setBindCardInfos(List<BindCardInfo> bindCardInfos) {
        PayHelper.bindCardInfos = bindCardInfos;
    }

    /**
     * 清除数据---传递对象即可
     * @param datas 数据
     */
    public static void clearData(Object... datas) {
        // No arguments resets payInfo, callback, bindCardInfos and lastError together; bankInfos
        // is kept in this case.
        if(datas == null || datas.length == 0) {
            payInfo = null;
            callback = null;
            bindCardInfos = null;
            lastError = null;
        }else {
            for (int i = 0; i < datas.length; i++) {
                if(datas[i] == null) {
                    continue;
                }

                // A String only nulls its slot in the argument array; no static field changes, and
                // the null then matches none of the checks below.
                if(datas[i] instanceof String) {
                    datas[i] = null;
                }

                if(datas[i] instanceof OrderBean) {
                    payInfo = null;
                    continue;
                }else if(datas[i] instanceof ResultCallback) {
                    callback = null;
                    continue;
                }else if(datas[i] instanceof List ) {
                    List<?> listData = (List<?>) (datas[i]);
                    // An empty list is skipped because its element type cannot be told; otherwise
                    // the first element decides which list is cleared, e.g. a list whose first
                    // item is a BankInfo nulls bankInfos, and a list of any other type clears
                    // nothing.
                    if(listData.size() == 0) {
                        continue;
                    }
                    Object object = listData.get(0);
                    if(object instanceof BankInfo) {
                        bankInfos = null;
                        continue;
                    }else if(object instanceof BindCardInfo) {
                        bindCardInfos = null;
                        continue;
                    }
                }
            }
        }
    }

    /**
     * 添加回调函数
     */
    public static boolean setCallback(ResultCallback callback) {
        boolean sets = true;
        // A null argument returns false and keeps any callback set earlier.
        if(callback == null) {
            sets = false;
        } else {
            PayHelper.callback = callback;
        }
        return sets;
    }

    /**
     * 获取手机系统
     */
    public static String getOsName() {
        if (osName == null) {
            osName = "android";
        }
        return osName;
    }

    /**
     * 获取手机imei
     */
    public static String getImei(Context context) {
        if (imei == null) {
            imei = DialogUtil.getImei(context);
        }
        return StringUtil.nullToEmpty(imei);
    }

    /**
     * 获取缓存的sessionID
     * @param mustGetAtDisk 为true时重新从本地存储读取
     */
    public static String getSessionIdCache(Context context, boolean mustGetAtDisk) {
        if (sessionIdCache == null || mustGetAtDisk) {
            sessionIdCache = PrefUtils.getString(context, ParamKeys.sessionIdKey);
        }
        return StringUtil.nullToEmpty(sessionIdCache);
    }

    /**
     * 获取银行卡字段信息
     */
    public static List<BankInfo> getBankInfos() {
        if (bankInfos == null) {
            bankInfos = new ArrayList<BankInfo>();
        }
        return bankInfos;
    }

    /**
     * 设置bankInfos
     */
    public static void setBankInfos(List<BankInfo> bankInfos) {
        PayHelper.bankInfos = bankInfos;
    }

    /**
     * 获取手机Mac地址
     */
    public static String getMacAddress() {
        if (macAddress == null) {
            macAddress = DialogUtil.getMacAddress();
        }
        return StringUtil.nullToEmpty(macAddress);
    }

    /**
     * 获取网络类型
     */
    public static String getNetworkType(Context context) {
        if (networkType == null) {
            networkType = DialogUtil.getNetworkType(context);
        }
        return StringUtil.nullToEmpty(networkType);
    }

    /**
     * 获取suKey
     * @param mustGetAtDisk 为true时重新从本地存储读取
     */
    public static String getSuKeyCache(Context context, boolean mustGetAtDisk) {
        if (suKeyCache == null || mustGetAtDisk) {
            suKeyCache = PrefUtils.getString(context, ParamKeys.sukeyKey);
        }
        return StringUtil.nullToEmpty(suKeyCache);
    }

    /**
     * 获取手机型号
     */
    public static String getModel() {
        if (model == null) {
            model = DialogUtil.getModel();
        }
        return StringUtil.nullToEmpty(model);
    }

    /**
     * 获取屏幕高度
     */
    public static String getScreenHeight(Context context) {
        if (screenHeight == null) {
            // The y of the screen size is turned into a string by concatenation, so the cached
            // value is never null and needs no null check.
            screenHeight = DialogUtil.getScreenSize(context).y + "";
        }
        return screenHeight;
    }

    /**
     * 获取pluginId
     */
    public static String getPluginId() {
        return StringUtil.nullToEmpty(pluginId);
    }

    /**
     * 获取屏幕宽度
     */
    public static String getScreenWidth(Context context) {
        if (screenWidth == null) {
            // Same caching as the height, using the x of the screen size.
            screenWidth = DialogUtil.getScreenSize(context).x + "";
        }
        return screenWidth;
    }
}
