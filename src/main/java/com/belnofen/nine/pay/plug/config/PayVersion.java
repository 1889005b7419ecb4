/*
 * Version strings for the SDK, the plugin versions it accepts, the init and trade request
 * interfaces, plus the package name, kept as mutable public statics.
 */
package com.belnofen.nine.pay.plug.config;

/**
 * SDK与插件的版本信息
 */
public class PayVersion {
    //当前SDK版本
    public static String sdkVersion = "1.00";

    //当前SDK支持的插件版本
    public static String pluginVersion = "3.00";

    //当前SDK最低支持的插件版本
    public static String minPluginVersion = "3.00";

    //初始化请求（6001-6005、6017）的接口版本
    public static String baseVersion = "1.00";

    //交易请求（6008-6018）的接口版本
    public static String tradeVersion = "1.00";

    public static String packageName = "com.belnofen.nine.pay";
}
